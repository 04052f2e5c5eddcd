package co.belvirex.app.subscriptions.modules.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.subscriptions.R
import co.belvirex.app.subscriptions.databinding.ActivitySubscriptionDetailsBinding
import co.belvirex.app.subscriptions.modules.addresses.AddressesActivity
import co.belvirex.app.subscriptions.utils.extensions.asBillingDate
import co.belvirex.app.subscriptions.utils.extensions.frequencyText
import co.belvirex.app.subscriptions.utils.extensions.imageUrl
import co.belvirex.app.subscriptions.utils.extensions.nextBillingText
import co.belvirex.app.subscriptions.utils.extensions.priceText
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.R as BaseR

/**
 * The subscription given as SUBSCRIPTION: quantity and frequency are picked and saved; the menu
 * skips or unskips the next charge and deactivates; a paused one offers Reactivate; the address
 * opens the addresses screen.
 */
class SubscriptionDetailsActivity : BaseToolbarActivity() {

    private val viewModel by lazy { getViewModel<SubscriptionDetailsViewModel>() }

    private lateinit var binding: ActivitySubscriptionDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionDetailsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbar, BaseR.string.subscription_title)
        with(binding) {
            quantityLayout.setOnClickListener {
                DialogHelper.showIntegerPickerDialog(
                    this@SubscriptionDetailsActivity, BaseR.string.subscription_quantity_title, 1, MAX_QUANTITY,
                    viewModel.quantityLiveData.value ?: 1, viewModel.quantityLiveData::setValue
                )
            }
            frequencyCard.setOnClickListener { pickFrequency() }
            shippingAddressLayout.setOnClickListener { showAddresses() }
            editAddress.setOnClickListener { showAddresses() }
            saveButton.setOnClickListener { viewModel.save() }
            reactivateButton.setOnClickListener { viewModel.reactivate() }
        }
        setupObserver(viewModel.subscriptionLiveData to ::subscriptionObserver)
        setupObserver(viewModel.addressLiveData to { binding.shippingAddressLabel.text = it.formatted })
        setupObserver(viewModel.quantityLiveData to {
            binding.quantityLabel.text = getString(BaseR.string.subscription_quantity, it)
            binding.priceLabel.text = viewModel.subscription?.priceText(this, it)
        })
        setupObserver(viewModel.frequencyLiveData to { binding.frequency.text = viewModel.subscription?.frequencyText(this, it) })
        setupNullableObserver(viewModel.skippedDateLiveData to ::skippedDateObserver)
        setupObserver(viewModel.progressLiveData to binding.progressIndicator::setVisible)
        setupSingleEventObserver(viewModel.errorLiveEvent to {
            DialogHelper.showErrorDialog(this, BaseR.string.subscription_update_error)
        })
        (intent.getSerializableExtra(SUBSCRIPTION) as? Subscription)?.let { viewModel.init(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.subscription_details_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.skipNextCharge)?.isVisible = viewModel.canSkip
        menu?.findItem(R.id.unskipNextCharge)?.isVisible = viewModel.canUnskip
        menu?.findItem(R.id.deactivateSubscription)?.isVisible = viewModel.canDeactivate
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.skipNextCharge -> viewModel.skip()
            R.id.unskipNextCharge -> viewModel.unskip()
            R.id.deactivateSubscription -> viewModel.deactivate()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ADDRESS_REQUEST && resultCode == Activity.RESULT_OK) {
            viewModel.reload()
        }
    }

    private fun subscriptionObserver(subscription: Subscription) {
        binding.image.setUrlWithOwner(this, subscription.imageUrl, BaseR.drawable.image_placeholder)
        binding.nameLabel.text = listOfNotNull(subscription.productTitle, subscription.variantTitle).joinToString(" - ")
        binding.nextBillingLabel.text = subscription.nextBillingText(this)
        // Only an active subscription is edited; a paused one is reactivated first.
        binding.quantityLayout.isEnabled = subscription.isActive
        binding.frequencyCard.isEnabled = subscription.isActive
        binding.saveButton.setVisible(subscription.isActive)
        binding.subscriptionPausedLayout.setVisible(!subscription.isActive)
        invalidateOptionsMenu()
    }

    private fun skippedDateObserver(date: String?) {
        binding.skippedOrderLabel.text = date?.let { getString(BaseR.string.subscription_skipped_order, it.asBillingDate()) }
        binding.skippedOrderLabel.setVisible(date != null)
        invalidateOptionsMenu()
    }

    /** The frequencies that the subscription's product offers. */
    private fun pickFrequency() {
        val subscription = viewModel.subscription ?: return
        val options = subscription.product?.orderIntervalFrequencyOptions.orEmpty()
        DialogHelper.showListPickerDialog(
            this, BaseR.string.subscription_frequency_title, options, options.indexOf(viewModel.frequencyLiveData.value).coerceAtLeast(0),
            { subscription.frequencyText(this, it) }, viewModel.frequencyLiveData::setValue
        )
    }

    private fun showAddresses() {
        val subscription = viewModel.subscription ?: return
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(this, AddressesActivity::class.java).putExtra(SUBSCRIPTION, subscription), ADDRESS_REQUEST)
    }

    companion object {
        const val SUBSCRIPTION = "subscription"
        private const val ADDRESS_REQUEST = 18
        private const val MAX_QUANTITY = 10
    }
}
