package co.belvirex.app.main.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import co.belvirex.app.main.databinding.FragmentDashboardBinding
import co.belvirex.app.main.utils.pokos.TabWithIcon
import co.belvirex.app.models.settings.MultiBlock
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.pokos.AbandonedDialogData

import com.google.android.material.tabs.TabLayout

/**
 * The first screen of the main container: one tab per configured multi-block, each a page of
 * blocks, and the abandoned checkout or cart reminder.
 */
class DashboardFragment : BaseFragmentBinding<FragmentDashboardBinding>() {

    private val viewModel by lazy { ViewModelProvider(this).get(DashboardViewModel::class.java) }

    //region Life cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the posted multi-blocks reach the scrollable-mode mapping, which reads it.
        viewModel.screenLayout = resources.configuration.screenLayout

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        setupObservers()
    }

    //endregion

    //region Setup

    private fun setupObservers() {
        viewLifecycleOwner.run {
            setupObserver(viewModel.multiBlocksLiveData to ::multiBlocksObserver)
            setupObserver(viewModel.isScrollableModeLiveEvent to ::isScrollableModeObserver)
            setupNullableObserver(viewModel.setupTabsWithIconLiveEvent to ::tabsWithIconObserver)
            setupObserver(viewModel.showAbandonedCheckoutLiveEvent to ::abandonedCheckoutObserver)
            setupObserver(viewModel.showAbandonedCartLiveEvent to ::abandonedCartObserver)
            setupNullableObserver(viewModel.showCheckoutLiveEvent to ::showCheckoutObserver)
            setupSingleEventObserver(viewModel.showCartLiveEvent to ::showCartObserver)
        }
    }

    //endregion

    //region Observers

    /**
     * A single multi-block needs no tab row, so the tabs show only from two pages on.
     */
    private fun multiBlocksObserver(multiBlocks: List<MultiBlock>) {
        binding.viewPager.adapter = DashboardPagerAdapter(childFragmentManager, multiBlocks)
        binding.tabLayout.setVisible(multiBlocks.size > 1)
    }

    private fun isScrollableModeObserver(isScrollableMode: Boolean) {
        binding.tabLayout.tabMode = if (isScrollableMode) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
    }

    /**
     * Null keeps the text tabs. The list follows the page order, so tab i gets icon i.
     */
    private fun tabsWithIconObserver(tabsWithIcon: List<TabWithIcon>?) {
        tabsWithIcon?.forEachIndexed { index, tabWithIcon ->
            binding.tabLayout.getTabAt(index)?.apply {
                setIcon(tabWithIcon.icon)
                text = tabWithIcon.title
            }
        }
    }

    private fun abandonedCheckoutObserver(data: AbandonedDialogData) {
        val activity = activity ?: return
        DialogHelper.abandonedDialog(activity, data) { viewModel.abandonedCheckoutClicked() }
    }

    private fun abandonedCartObserver(data: AbandonedDialogData) {
        val activity = activity ?: return
        DialogHelper.abandonedDialog(activity, data) { viewModel.abandonedCartClicked() }
    }

    /**
     * Checkout goes on from the cart, with the payment type the abandoned checkout used.
     */
    private fun showCheckoutObserver(paymentType: PaymentType?) {
        val context = context ?: return
        val intent = AddressableActivities.CART_ACTIVITY.getIntentFor(context.packageName)
        intent.putExtra("paymentType", paymentType)
        startActivity(intent)
    }

    private fun showCartObserver() {
        val context = context ?: return
        startActivity(AddressableActivities.CART_ACTIVITY.getIntentFor(context.packageName))
    }

    //endregion
}
