package co.belvirex.app.subscriptions.modules.subscriptions

import android.content.Intent
import android.os.Bundle
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.subscriptions.databinding.ActivitySubscriptionsBinding
import co.belvirex.app.subscriptions.modules.details.SubscriptionDetailsActivity
import co.belvirex.app.subscriptions.utils.adapters.SubscriptionsAdapter
import co.belvirex.app.subscriptions.utils.sealeds.SubscriptionListItem
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.helpers.DialogHelper

/**
 * My subscriptions, opened from My Account when Recharge is on. The list is read again on every
 * resume, so changes made on the details screen show on return.
 */
class SubscriptionsActivity : BaseToolbarActivity() {

    private val viewModel by lazy {
        getViewModel<SubscriptionsViewModel>()
    }

    private lateinit var binding: ActivitySubscriptionsBinding

    private val adapter = SubscriptionsAdapter(::showDetails)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setupToolbar(binding.toolbar, co.belvirex.app.R.string.my_subscriptions)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadSubscriptions() }
        binding.startShoppingButton.setOnClickListener { startShopping() }
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadSubscriptions()
    }

    private fun setupObservers() {
        setupObserver(viewModel.itemsLiveData to ::itemsObserver)
        setupObserver(viewModel.showEmptyLiveData to ::showEmptyObserver)
        setupObserver(viewModel.progressLiveData to ::progressObserver)
        setupSingleEventObserver(viewModel.errorLiveEvent to ::errorObserver)
    }

    private fun itemsObserver(items: List<SubscriptionListItem>) {
        adapter.items = items
    }

    private fun showEmptyObserver(isEmpty: Boolean) {
        binding.emptySubscriptionsLayout.setVisible(isEmpty)
    }

    private fun progressObserver(isLoading: Boolean) {
        binding.swipeRefresh.isRefreshing = isLoading
    }

    private fun errorObserver() {
        DialogHelper.showErrorDialog(this, co.belvirex.app.R.string.subscriptions_load_error)
    }

    private fun showDetails(subscription: Subscription) {
        startActivity(Intent(this, SubscriptionDetailsActivity::class.java).putExtra(SubscriptionDetailsActivity.SUBSCRIPTION, subscription))
    }

    /**
     * Back to the main screen the app was opened on.
     */
    private fun startShopping() {
        startActivity(AddressableActivities.MAIN_ACTIVITY.getIntentFor(packageName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
