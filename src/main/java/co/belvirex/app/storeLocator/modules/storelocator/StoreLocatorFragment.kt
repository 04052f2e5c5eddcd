/*
 * Hosts the store locator's search field and a two-page pager, with the list tab first and the map
 * tab second. Both tabs are child fragments that read their view model from this fragment. A
 * search hides the keyboard and hands the typed text to the view model. The view model's single
 * events switch to the map tab, report a pick-up to the listener as a successful finish, or show
 * the default error dialog.
 */
package co.belvirex.app.storeLocator.modules.storelocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import co.belvirex.app.R as BaseR
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.storeLocator.databinding.FragmentStoreLocatorBinding
import co.belvirex.app.storeLocator.modules.list.StoreLocatorListFragment
import co.belvirex.app.storeLocator.modules.map.StoreLocatorMapFragment
import co.belvirex.app.storeLocator.utils.listeners.StoreLocatorListener
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.hideKeyboard
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.helpers.DialogHelper

/**
 * The store locator: a search by city or zip code over two tabs, the stores' list and their map.
 * Pick up on the map keeps the store for the checkout and tells the listener.
 */
class StoreLocatorFragment : BaseFragmentBinding<FragmentStoreLocatorBinding>() {

    /**
     * Lazy, so the view model is fetched only when first used, once the fragment is attached.
     */
    private val viewModel by lazy { getViewModel<StoreLocatorViewModel>() }

    /** Given by the host; a fragment the system made again finds it in its activity. */
    var storeLocatorListener: StoreLocatorListener? = null
        get() = field ?: activity as? StoreLocatorListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoreLocatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager uses the child fragment manager, so each tab's parent fragment is this one and
        // their view model lookups resolve here.
        binding.viewPager.adapter = TabsAdapter()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.searchIcon.setOnClickListener { search() }
        // Returns true, consuming the action, only for the keyboard's search action; other actions
        // are left to the default handling.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        setupSingleEventObserver(viewModel.showMapLiveEvent to { binding.viewPager.currentItem = MAP_TAB })
        setupSingleEventObserver(viewModel.pickedUpLiveEvent to { storeLocatorListener?.onFinish(true) })
        setupSingleEventObserver(viewModel.errorLiveEvent to {
            DialogHelper.showErrorDialog(requireContext(), BaseR.string.default_error_message)
        })
    }

    private fun search() {
        binding.searchEditText.hideKeyboard()
        viewModel.search(binding.searchEditText.text.toString())
    }

    /**
     * Only the visible tab is resumed, and the other is held at most in the started state.
     */
    private inner class TabsAdapter : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = 2

        /**
         * Position 1 is the map; any other position is the list.
         */
        override fun getItem(position: Int): Fragment = if (position == MAP_TAB) StoreLocatorMapFragment() else StoreLocatorListFragment()

        override fun getPageTitle(position: Int): CharSequence =
            getString(if (position == MAP_TAB) BaseR.string.store_locator_map else BaseR.string.store_locator_list)
    }

    companion object {
        private const val MAP_TAB = 1

        fun newInstance(storeLocatorListener: StoreLocatorListener) = StoreLocatorFragment().also {
            it.storeLocatorListener = storeLocatorListener
        }
    }
}
