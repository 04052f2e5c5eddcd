/*
 * Shows the stores as a list fed by the store locator's view model, taken from the parent fragment
 * so it shares state with the map tab. Taps on a store or its heart go back to that view model.
 * Observers push the stores, the selection, the favourites and the empty state into the adapter
 * and layout.
 */
package co.belvirex.app.storeLocator.modules.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.storeLocator.databinding.FragmentStoreLocatorListBinding
import co.belvirex.app.storeLocator.modules.storelocator.StoreLocatorViewModel
import co.belvirex.app.storeLocator.utils.adapters.StoresAdapter
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver

/**
 * The list tab of the store locator, or its empty state when the search finds no store.
 */
class StoreLocatorListFragment : BaseFragmentBinding<FragmentStoreLocatorListBinding>() {

    /**
     * Lazy because requireParentFragment only works once the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireParentFragment()).get(StoreLocatorViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoreLocatorListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = StoresAdapter(viewModel::onStoreClicked, viewModel::onFavoriteClicked)
        binding.recyclerView.adapter = adapter
        setupObserver(viewModel.storesLiveData to { adapter.stores = it })
        // A cleared selection passes a null id to the adapter.
        setupNullableObserver(viewModel.selectedStoreLiveData to { adapter.selectedStoreId = it?.id })
        setupObserver(viewModel.favoriteStoreIdsLiveData to { adapter.favoriteStoreIds = it })
        setupObserver(viewModel.showEmptyStateLiveData to { binding.viewEmptyState.root.setVisible(it) })
    }
}
