package co.belvirex.app.subscriptions.modules.subscriptions

import android.content.Intent
import android.os.Bundle
import co.belvirex.app.R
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
 * My subscriptions, from My Account when Recharge is on; read again on every resume and pull to
 * refresh, so changes made on the details show.
 */
class SubscriptionsActivity : BaseToolbarActivity() {

    private val viewModel by lazy { getViewModel<SubscriptionsViewModel>() }

    private lateinit var binding: ActivitySubscriptionsBinding

    private val adapter = SubscriptionsAdapter(::showDetails)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbar, R.string.my_subscriptions)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadSubscriptions() }
        // Start shopping goes back to the main screen.
        binding.startShoppingButton.setOnClickListener {
            startActivity(AddressableActivities.MAIN_ACTIVITY.getIntentFor(packageName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
        setupObserver(viewModel.itemsLiveData to ::itemsObserver)
        setupObserver(viewModel.progressLiveData to binding.swipeRefresh::setRefreshing)
        setupSingleEventObserver(viewModel.errorLiveEvent to {
            DialogHelper.showErrorDialog(this, R.string.subscriptions_load_error)
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadSubscriptions()
    }

    private fun itemsObserver(items: List<SubscriptionListItem>) {
        adapter.items = items
        binding.emptySubscriptionsLayout.setVisible(items.isEmpty())
    }

    private fun showDetails(subscription: Subscription) {
        startActivity(Intent(this, SubscriptionDetailsActivity::class.java).putExtra(SubscriptionDetailsActivity.SUBSCRIPTION, subscription))
    }
}
