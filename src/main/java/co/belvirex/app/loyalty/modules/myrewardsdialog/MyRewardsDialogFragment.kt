/*
 * Bottom sheet that renders and drives the activity's MyRewardsViewModel and never fetches by
 * itself. Taps on purchasable rewards go to onRewardClicked, taps on unclaimed rewards to
 * onUnclaimedRewardClicked, and the Apply button to applySelectedReward. The results come back
 * through the same LiveData the activity observes. The empty state depends on both reward lists,
 * so it is recomputed whenever either list changes.
 */
package co.belvirex.app.loyalty.modules.myrewardsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.belvirex.app.R
import co.belvirex.app.loyalty.R as LoyaltyR
import co.belvirex.app.loyalty.databinding.DialogFragmentMyRewardsBinding
import co.belvirex.app.loyalty.modules.myrewards.MyRewardsViewModel
import co.belvirex.app.loyalty.utils.adapters.PurchasableRewardsAdapter
import co.belvirex.app.loyalty.utils.adapters.UnclaimedRewardsAdapter
import co.belvirex.app.modules.base.BaseBottomSheetDialogFragment
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.navigation.WebViewNavigator

/**
 * The rewards of the program over the rewards screen, sharing its view model: the balance, the
 * rewards to buy (locked while the balance is short), the customer's unclaimed rewards, one of which
 * Apply reward applies to the cart's checkout.
 */
class MyRewardsDialogFragment : BaseBottomSheetDialogFragment<DialogFragmentMyRewardsBinding>() {

    /**
     * Same instance as MyRewardsActivity's. It is created lazily, so the first access must come
     * after the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(MyRewardsViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentMyRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val purchasableAdapter = PurchasableRewardsAdapter(viewModel::onRewardClicked)
        val unclaimedAdapter = UnclaimedRewardsAdapter(viewModel::onUnclaimedRewardClicked)
        with(binding) {
            toolbar.setTitle(R.string.choose_reward)
            toolbar.inflateMenu(LoyaltyR.menu.menu_my_reward_dialog)
            // Every item of this menu opens the program's info page.
            toolbar.setOnMenuItemClickListener {
                WebViewNavigator.openWebViewActivity(requireContext(), getString(R.string.rewards_info), viewModel.rewardsInfoUrl, false)
                true
            }
            purchasableRewardsRecyclerView.layoutManager = LinearLayoutManager(context)
            purchasableRewardsRecyclerView.adapter = purchasableAdapter
            unclaimedRewardsRecyclerView.layoutManager = LinearLayoutManager(context)
            unclaimedRewardsRecyclerView.adapter = unclaimedAdapter
            applyRewardButton.setSafeOnClickListener { viewModel.applySelectedReward() }
        }

        setupObserver(viewModel.loadingLiveData to { binding.progressIndicator.setVisible(it) })
        setupObserver(viewModel.accountLiveData to {
            val points = resources.getQuantityString(R.plurals.loyalty_points, it.points, it.points)
            binding.yourBalanceTextView.text = getString(R.string.your_balance, points)
            // The balance drives the lock icons; setting it rebinds the whole list.
            purchasableAdapter.balance = it.points
        })
        setupObserver(viewModel.rewardsLiveData to {
            purchasableAdapter.rewards = it
            showEmptyState()
        })
        setupObserver(viewModel.unclaimedRewardsLiveData to {
            unclaimedAdapter.rewards = it
            binding.unclaimedRewardsLayout.setVisible(it.isNotEmpty())
            showEmptyState()
        })
        // A nullable observer, because the selection is null when there are no unclaimed rewards.
        setupNullableObserver(viewModel.selectedRewardLiveData to { unclaimedAdapter.selectedReward = it })
        setupObserver(viewModel.appliedRewardLiveData to {
            // Nothing in this fragment hides the banner again once it is shown.
            binding.appliedRewardTextView.text = getString(R.string.reward_applied, it.name)
            binding.appliedDiscountBannerLayout.setVisible(true)
        })
    }

    private fun showEmptyState() {
        // Content shows if either list has items. A list that has not loaded yet (null) counts as
        // empty.
        val isEmpty = viewModel.rewardsLiveData.value.isNullOrEmpty() && viewModel.unclaimedRewardsLiveData.value.isNullOrEmpty()
        binding.emptyStateView.setVisible(isEmpty)
        binding.contentLayout.setVisible(!isEmpty)
    }

    companion object {
        const val TAG = "MyRewardsDialogFragment"

        fun newInstance() = MyRewardsDialogFragment()
    }
}
