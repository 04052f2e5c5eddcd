/*
 * Wires the search screen's views to SearchViewModel. The search bar forwards each text change as
 * a suggestion query and a submit as a full search, and scrolling down to the bottom asks for more
 * results. The barcode scanner and photo search open as separate screens, and only the scanner's
 * result comes back, through onActivityResult. Observers copy the view model's LiveData into the
 * views. The recommendation terms are shown only while the last flag value was true, so that flag
 * is observed before the terms.
 */
package co.belvirex.app.search.modules.search

import android.content.Intent
import android.os.Bundle
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R as BaseR
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.search.R
import co.belvirex.app.search.databinding.ActivitySearchBinding
import co.belvirex.app.search.modules.barcodescanner.BarcodeScannerActivity
import co.belvirex.app.search.modules.photosearch.PhotoSearchActivity
import co.belvirex.app.search.utils.adapters.ProductSearchAdapter
import co.belvirex.app.search.utils.enums.SearchType
import co.belvirex.app.search.utils.listeners.SearchRecommendationListener
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator

import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront

/**
 * The search screen: suggested searches until a term is typed, then the products found, with the
 * term in bold, a page more at the end of the list; a barcode scan or a photo searches too.
 */
class SearchActivity : BaseToolbarActivity(), ItemsClickListener, SearchRecommendationListener {

    private val viewModel by lazy { getViewModel<SearchViewModel>() }
    private lateinit var binding: ActivitySearchBinding
    /**
     * Lazy so Glide is tied to this activity only when setupViews first uses the adapter.
     */
    private val adapter by lazy { ProductSearchAdapter(Glide.with(this), this) }
    /**
     * Last value of showSearchRecommendationsLiveData; while it is false, terms that arrive are
     * replaced by an empty list.
     */
    private var showSearchRecommendations = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated and set first, since the toolbar, views and observers all reach into binding.
        binding = ActivitySearchBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(binding.toolbar, BaseR.string.search_title)
        setupViews()
        setupObservers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan carries a barcode; a cancelled scan or a missing extra does
        // nothing.
        if (requestCode == REQUEST_BARCODE && resultCode == RESULT_OK) {
            data?.getStringExtra(BarcodeScannerActivity.BARCODE)?.let(viewModel::barcodeCaptured)
        }
    }

    private fun setupViews() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the list's bottom is reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.onEndOfListReached()
            }
        })
        // A full search sends no term to the view model; only text changes hand the text over,
        // through onSearchChange.
        binding.searchBar.setup(null) { searchTerm, searchType ->
            if (searchType == SearchType.NEW_FULL_SEARCH) {
                viewModel.onKeyboardSearchButtonClicked()
            } else {
                viewModel.onSearchChange(searchTerm)
            }
        }
        // Taps in the recommendations view come back here to onSearchRecommendationClicked.
        binding.searchRecommendationsView.listener = this
        binding.barcodeScannerLayout.setSafeOnClickListener {
            // Started for a result so the scanned code returns to onActivityResult under
            // REQUEST_BARCODE.
            startActivityForResult(Intent(this, BarcodeScannerActivity::class.java), REQUEST_BARCODE)
        }
        binding.photoSearchLayout.setSafeOnClickListener {
            // Photo search runs on its own screen; nothing comes back here.
            startActivity(Intent(this, PhotoSearchActivity::class.java))
        }
    }

    private fun setupObservers() {
        // Nullable so the null that stands for no search yet reaches productsObserver.
        setupNullableObserver(viewModel.productsLiveData to ::productsObserver)
        setupObserver(viewModel.progressLiveData to binding.progressIndicator::setVisible)
        setupObserver(viewModel.showBarcodeScannerLiveData to binding.barcodeScannerLayout::setVisible)
        setupObserver(viewModel.showPhotoSearchLiveData to binding.photoSearchLayout::setVisible)
        // Registered before the terms observer below, which reads the flag it sets.
        setupObserver(viewModel.showSearchRecommendationsLiveData to { showSearchRecommendations = it })
        setupObserver(viewModel.searchRecommendationsTypeLiveData to binding.searchRecommendationsView::setType)
        setupObserver(viewModel.searchRecommendationsLiveData to { searchTerms ->
            binding.searchRecommendationsView.setSearchTerms(if (showSearchRecommendations) searchTerms else emptyList())
        })
    }

    /**
     * Null before any search: neither results nor the empty state.
     */
    private fun productsObserver(products: List<ProductSearchItem>?) {
        adapter.items = products.orEmpty()
        // The empty state needs an actual empty result: null hides it, an empty list shows it.
        binding.searchEmptyStateView.setVisible(products?.isEmpty() == true)
    }

    override fun onSearchRecommendationClicked(searchTerm: String) {
        // Typed into the search bar as if by the user, then searched in full.
        binding.searchBar.findViewById<EditText>(R.id.editText).apply {
            setText(searchTerm)
            // Puts the cursor after the term so further typing appends to it.
            setSelection(searchTerm.length)
        }
        viewModel.onKeyboardSearchButtonClicked()
    }

    override fun onProductClicked(product: Storefront.Product, collectionId: String?, isFromPlusSizeCollection: Boolean) {
        // Only the product is used; the collection arguments are ignored on this screen.
        ProductDetailsNavigator.openProductDetails(this, product)
    }

    companion object {
        /**
         * The request code that onActivityResult matches to take the scanned barcode.
         */
        private const val REQUEST_BARCODE = 71
    }
}
