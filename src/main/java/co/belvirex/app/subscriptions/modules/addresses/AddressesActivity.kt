package co.belvirex.app.subscriptions.modules.addresses

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import co.belvirex.app.R
import co.belvirex.app.models.recharge.RechargeAddress
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.subscriptions.databinding.ActivityAddressesBinding
import co.belvirex.app.subscriptions.modules.details.SubscriptionDetailsActivity
import co.belvirex.app.subscriptions.utils.adapters.AddressesAdapter
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.helpers.DialogHelper

/**
 * Picks the shipping address of the subscription given as SUBSCRIPTION, and finishes with
 * RESULT_OK once it is saved.
 */
class AddressesActivity : BaseToolbarActivity() {

    private val viewModel by lazy { getViewModel<AddressesViewModel>() }

    private lateinit var binding: ActivityAddressesBinding

    private val adapter = AddressesAdapter({ viewModel.select(it) }, ::showAddressForm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressesBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbar, R.string.subscription_addresses_title)
        binding.recyclerView.adapter = adapter
        binding.addNewAddressButton.setOnClickListener { showAddressForm(null) }
        binding.saveButton.setOnClickListener { viewModel.save() }
        setupObserver(viewModel.addressesLiveData to { adapter.addresses = it })
        setupObserver(viewModel.selectedAddressIdLiveData to { adapter.selectedAddressId = it })
        setupObserver(viewModel.progressLiveData to binding.progressIndicator::setVisible)
        setupSingleEventObserver(viewModel.errorLiveEvent to { DialogHelper.showErrorDialog(this, R.string.subscription_update_error) })
        setupSingleEventObserver(viewModel.addressChangedLiveEvent to {
            setResult(Activity.RESULT_OK)
            finish()
        })
        (intent.getSerializableExtra(SubscriptionDetailsActivity.SUBSCRIPTION) as? Subscription)?.let { viewModel.init(it) }
    }

    /** A form of the address's fields, empty for a new one; Save sends it. */
    private fun showAddressForm(address: RechargeAddress?) {
        val form = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 16, 48, 0)
        }
        val inputs = listOf(
            R.string.subscription_address_first_name to address?.firstName,
            R.string.subscription_address_last_name to address?.lastName,
            R.string.subscription_address_line to address?.address1,
            R.string.subscription_address_city to address?.city,
            R.string.subscription_address_province to address?.province,
            R.string.subscription_address_zip to address?.zip,
            R.string.subscription_address_country to address?.country
        ).map { (hint, value) ->
            EditText(this).apply {
                setHint(hint)
                setText(value)
                form.addView(this)
            }
        }
        DialogHelper.showAlertDialog(
            this,
            title = getString(if (address == null) R.string.subscription_address_new else R.string.subscription_address_edit),
            positiveButtonText = R.string.subscription_save,
            negativeButtonText = R.string.cancel,
            positiveCallback = {
                val text = inputs.map { it.text.toString().trim() }
                viewModel.saveAddress(RechargeAddress(address?.id, text[0], text[1], text[2], address?.address2, text[3], text[4], text[5], text[6]))
            },
            view = form
        )
    }
}
