/*
 * Shows the wish list in a two-column grid and connects it to FavoriteViewModel. onViewCreated
 * builds the adapter, giving it this fragment for card taps and the view model's onRemoveClicked
 * for the favourite button. It then links the view model's loading, favourites, placeholder and
 * error streams to the progress indicator, grid, placeholder and error dialog. Each resume makes
 * the view model fetch the list again, and a tapped card opens the product page at the item's
 * variant.
 */
package co.belvirex.app.favorite.modules.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import co.belvirex.app.favorite.databinding.FragmentFavoriteBinding
import co.belvirex.app.favorite.utils.adapters.FavoriteAdapter
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.bumptech.glide.Glide

/**
 * The wish list as a grid, shown by the favourites screen and by the side menu's Wish List. A tap
 * opens the product; the favourite button removes it.
 */
class FavoriteFragment : BaseFragmentBinding<FragmentFavoriteBinding>(), ProductWithVariantIdListener {

    /**
     * Built on first use and scoped to this fragment through ViewModelProvider, so the same
     * instance outlives a configuration change.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(FavoriteViewModel::class.java) }

    /**
     * Null until onViewCreated; the favourites observer uses a safe call on it.
     */
    private var adapter: FavoriteAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment itself adds the returned root to container.
        _binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FavoriteAdapter(Glide.with(this), this, viewModel::onRemoveClicked)
        // Two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter

        setupObserver(viewModel.loadingLiveData to { binding.progressIndicator.setVisible(it) })
        // The adapter is in place before this observer is set up, so the favourites it receives
        // are shown.
        setupObserver(viewModel.favoritesLiveData to { adapter?.favorites = it })
        setupObserver(viewModel.showPlaceholderLiveData to { binding.placeholder.setVisible(it) })
        setupObserver(viewModel.errorLiveEvent to { DialogHelper.showErrorDialog(requireContext(), it) })
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume too, so the first fetch of the list happens here and not in
        // onViewCreated.
        viewModel.onResume()
    }

    override fun onProductClicked(productWithVariantId: ProductWithVariantId) {
        // Passes on the variant id from the tapped item, so the product page opens on that
        // variant.
        ProductDetailsNavigator.openProductDetails(this, productWithVariantId.product, productWithVariantId.variantId)
    }
}
