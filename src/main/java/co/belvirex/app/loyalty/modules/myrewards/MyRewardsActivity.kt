/*
 * Builds the rewards screen from the LiveData of MyRewardsViewModel. onCreate adds the balance
 * layout for the enabled vendor to balanceSectionContainer, wires pull to refresh and observes
 * loading, setting up, account, ways to earn, unclaimed rewards and messages. The toolbar's
 * balance action view only exists once onCreateOptionsMenu runs, which may be before or after the
 * data arrives. For that reason both showAccount and the unclaimed-rewards observer call
 * updateActionView, and it reads the view model's current values itself. MyRewardsDialogFragment
 * works on this same view model instance, so buying or applying a reward there also updates this
 * screen.
 */
package co.belvirex.app.loyalty.modules.myrewards

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.R
import co.belvirex.app.loyalty.R as LoyaltyR
import co.belvirex.app.loyalty.databinding.ActionViewRewardsBalanceBinding
import co.belvirex.app.loyalty.databinding.ActivityMyRewardsBinding
import co.belvirex.app.loyalty.databinding.ViewLoyaltySmileBalanceBinding
import co.belvirex.app.loyalty.databinding.ViewLoyaltySwellBalanceBinding
import co.belvirex.app.loyalty.models.LoyaltyAccount
import co.belvirex.app.loyalty.modules.myrewardsdialog.MyRewardsDialogFragment
import co.belvirex.app.loyalty.utils.enums.LoyaltyVendor
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.navigation.WebViewNavigator

/**
 * My loyalty rewards, opened from My Account: the balance (Smile: points and tier; Swell: points,
 * tier with its level and the progress to the next), "setting up" while the account is new, the ways
 * to earn, the referral link to share, pull to refresh. The toolbar's balance opens the rewards
 * dialog; its info item the program's page.
 */
class MyRewardsActivity : BaseToolbarActivity() {

    /**
     * Scoped to this activity, so the dialog's ViewModelProvider(requireActivity()) gets this same
     * instance and its state.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MyRewardsViewModel::class.java) }

    private lateinit var binding: ActivityMyRewardsBinding
    /**
     * The vendor decides which of the two balance bindings is set. Both stay null when no vendor
     * is enabled, and then the ?.apply blocks in showAccount do nothing.
     */
    private var smileBalanceBinding: ViewLoyaltySmileBalanceBinding? = null
    private var swellBalanceBinding: ViewLoyaltySwellBalanceBinding? = null
    /**
     * Stays null until the options menu is created; updateActionView returns early until then.
     */
    private var actionViewBinding: ActionViewRewardsBalanceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRewardsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbar, R.string.my_loyalty_rewards)
        if (viewModel.vendor == LoyaltyVendor.SMILE) {
            smileBalanceBinding = ViewLoyaltySmileBalanceBinding.inflate(layoutInflater, binding.balanceSectionContainer, true)
        } else if (viewModel.vendor == LoyaltyVendor.SWELL) {
            swellBalanceBinding = ViewLoyaltySwellBalanceBinding.inflate(layoutInflater, binding.balanceSectionContainer, true)
        }
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        setupObserver(viewModel.loadingLiveData to { binding.swipeRefresh.isRefreshing = it })
        // A null account means the vendor is still setting up a new customer, so the setting-up
        // text takes the place of the balance.
        setupObserver(viewModel.settingUpLiveData to {
            binding.settingUpTextView.setVisible(it)
            binding.balanceSectionContainer.setVisible(!it)
        })
        setupObserver(viewModel.accountLiveData to ::showAccount)
        setupObserver(viewModel.waysToEarnLiveData to binding.waysToEarnExtraView::setWaysToEarn)
        // The value itself is ignored, because updateActionView reads both the unclaimed list and
        // the balance from the view model.
        setupObserver(viewModel.unclaimedRewardsLiveData to { updateActionView() })
        setupObserver(viewModel.messageLiveEvent to { Toast.makeText(this, it, Toast.LENGTH_LONG).show() })

        // The view model and its data survive a configuration change, so only a first creation
        // loads.
        if (savedInstanceState == null) {
            viewModel.refresh()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(LoyaltyR.menu.menu_my_rewards, menu)
        val chooseReward = menu.findItem(LoyaltyR.id.chooseReward)
        // The menu layout must give chooseReward an action view, or !! throws. Taps on a custom
        // action view do not select the menu item, so the click is forwarded to
        // onOptionsItemSelected by hand.
        actionViewBinding = ActionViewRewardsBalanceBinding.bind(chooseReward.actionView!!).apply {
            root.setOnClickListener { onOptionsItemSelected(chooseReward) }
            dotViewBackground.startAnimation(AnimationUtils.loadAnimation(this@MyRewardsActivity, LoyaltyR.anim.cycle_resize))
        }
        // The account may already be loaded before the menu exists, so the balance is filled in
        // right away.
        updateActionView()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        LoyaltyR.id.chooseReward -> {
            MyRewardsDialogFragment.newInstance().show(supportFragmentManager, MyRewardsDialogFragment.TAG)
            true
        }
        LoyaltyR.id.rewardsInfo -> {
            WebViewNavigator.openWebViewActivity(this, getString(R.string.rewards_info), viewModel.rewardsInfoUrl, false)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun showAccount(account: LoyaltyAccount) {
        // The count selects the plural form and is also the format argument; for example, 1 picks
        // the singular form.
        val points = resources.getQuantityString(R.plurals.loyalty_points, account.points, account.points)
        smileBalanceBinding?.apply {
            balanceView.balanceTextView.text = points
            tierTextView.text = account.tierName?.let { getString(R.string.loyalty_tier, it) }
        }
        swellBalanceBinding?.apply {
            balanceView.balanceTextView.text = points
            tierNameTextView.text = account.tierName
            tierLevelTextView.text = account.tierLevel?.let { getString(R.string.loyalty_tier_level, it) }
            // A null nextTierPoints means there is no next tier, so the progress row is hidden.
            // Example: pointsEarned 350 and nextTierPoints 500 give a bar with max 500 and
            // progress 350, labelled "350" and "500".
            progressLayout.setVisible(account.nextTierPoints != null)
            progressBar.max = account.nextTierPoints ?: 0
            progressBar.progress = account.pointsEarned ?: 0
            progressTextView.text = account.pointsEarned?.toString()
            maxProgressTextView.text = account.nextTierPoints?.toString()
        }
        // A null URL hides the share view.
        binding.shareWithFriendsView.setReferralUrl(account.referralUrl)
        updateActionView()
    }

    /**
     * The toolbar shows the balance, and a pulsing dot while bought rewards wait to be used.
     */
    private fun updateActionView() {
        val actionView = actionViewBinding ?: return
        actionView.balanceTextView.text = viewModel.accountLiveData.value?.points?.toString()
        actionView.dotLayout.setVisible(!viewModel.unclaimedRewardsLiveData.value.isNullOrEmpty())
    }
}
