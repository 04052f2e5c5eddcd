/*
 * Reads a PhotoSearchData from the intent and hands it to PhotoSearchResultsViewModel. From then
 * on the screen only reacts to the view model's LiveData: the photo, one animated marker per
 * detected item, the selected item's title and popup, the matching products and the loading state.
 * Markers are placed from each item's centerX and centerY as fractions of the anchors layout's
 * size. They are kept in a map so the popup can find the selected item's marker. Marker taps and
 * sort choices go back to the view model, and product taps open the product page.
 */
package co.belvirex.app.search.modules.photosearch

import android.graphics.Point
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import co.belvirex.app.R as BaseR
import co.belvirex.app.search.databinding.ActivityPhotoSearchResultsBinding
import co.belvirex.app.search.databinding.ViewPhotoSearchEmbeddedPopupBinding
import co.belvirex.app.search.utils.enums.PhotoSearchSortType
import co.belvirex.app.utils.adapters.FeaturedProductsGridAdapter
import co.belvirex.app.utils.customviews.ProductMarkerView
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.SimpleOnItemSelectedListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.pokos.viewobjects.PhotoSearchProduct
import co.belvirex.app.utils.sealeds.PhotoSearchData

import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront

/**
 * The photo searched, a marker on each item found in it, and the shop's products similar to the
 * selected item. Opened with the search in the "photoSearchData" extra.
 */
class PhotoSearchResultsActivity : AppCompatActivity(), ItemsClickListener {

    //region View Model

    private val viewModel: PhotoSearchResultsViewModel by lazy {
        // Created lazily, first in setupObservers, and ViewModelProvider keeps the same instance
        // across configuration changes.
        ViewModelProvider(this).get(PhotoSearchResultsViewModel::class.java)
    }

    //endregion

    //region Bindings

    private lateinit var binding: ActivityPhotoSearchResultsBinding

    //endregion

    private val productsAdapter by lazy { FeaturedProductsGridAdapter(Glide.with(this), this) }
    /**
     * Rebuilt by every addMarkers call. showPopup looks a marker up here by its item, so an item
     * with no entry gets no popup.
     */
    private val markers = mutableMapOf<PhotoSearchProduct, ProductMarkerView>()

    //region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the extra there is nothing to show, so the screen closes before its layout is
        // inflated.
        val photoSearchData = intent.getParcelableExtra<PhotoSearchData>(PHOTO_SEARCH_DATA)
        if (photoSearchData == null) {
            finish()
            return
        }

        // Inflate layout
        binding = ActivityPhotoSearchResultsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // setupObservers refers to binding, so it must follow the inflate. setup comes last, once
        // every observer is registered to receive what it posts.
        setupViews()
        setupObservers()
        viewModel.setup(photoSearchData)
    }

    override fun finish() {
        super.finish()
        // Runs on each call to finish, so the close and replace buttons both leave with the
        // slide-down animation.
        overridePendingTransition(0, BaseR.anim.slide_out_bottom)
    }

    override fun onProductClicked(product: Storefront.Product, collectionId: String?, isFromPlusSizeCollection: Boolean) {
        // collectionId and the plus-size flag are not passed on, and only the product is opened.
        ProductDetailsNavigator.openProductDetails(this, product)
    }

    //endregion

    //region Setup

    private fun setupViews() {
        // Back goes through onBackPressed, while close and replace call finish directly.
        binding.backImageView.setSafeOnClickListener { onBackPressed() }
        binding.closeImageView.setSafeOnClickListener { finish() }
        // The photo chooser that opened this screen is below it.
        binding.replaceImageLayout.setSafeOnClickListener { finish() }
        binding.productsRecyclerView.adapter = productsAdapter

        // The spinner rows follow the order of PhotoSearchSortType.values(), so a selected
        // position indexes sortTypes directly.
        val sortTypes = PhotoSearchSortType.values()
        binding.sortSpinner.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            sortTypes.map { getString(it.labelResource) }
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.sortSpinner.onItemSelectedListener = SimpleOnItemSelectedListener { position, _ ->
            viewModel.onSortSelected(sortTypes[position])
        }
    }

    //endregion

    //region Observers

    private fun setupObservers() {
        setupObserver(viewModel.photoLiveData to ::photoObserver)
        // Method references let a LiveData drive a view directly without a separate observer
        // function.
        setupObserver(viewModel.showReplaceImageLiveData to binding.replaceImageLayout::setVisible)
        setupObserver(viewModel.photoSearchProductsLiveData to ::photoSearchProductsObserver)
        setupObserver(viewModel.selectedPhotoSearchProductLiveData to ::selectedPhotoSearchProductObserver)
        setupObserver(viewModel.productsLiveData to ::productsObserver)
        setupObserver(viewModel.showNoResultsLiveData to ::showNoResultsObserver)
        setupObserver(viewModel.loadingLiveData to binding.progressIndicator::setVisible)
    }

    private fun photoObserver(photo: String) {
        binding.photoImageView.setUrlWithOwner(Glide.with(this), photo)
    }

    /**
     * Each new list replaces every marker, because addMarkers starts by clearing them.
     */
    private fun photoSearchProductsObserver(photoSearchProducts: List<PhotoSearchProduct>) {
        // The markers are placed once the photo has its size.
        binding.anchorsLayout.post { addMarkers(photoSearchProducts) }
    }

    private fun selectedPhotoSearchProductObserver(photoSearchProduct: PhotoSearchProduct) {
        // The title is set at once, while the popup waits for the posted marker placement.
        binding.titleTextView.text = photoSearchProduct.title
        // Shown once its marker is placed.
        binding.anchorsLayout.post { showPopup(photoSearchProduct) }
    }

    private fun productsObserver(products: List<Storefront.Product>) {
        productsAdapter.products = products
    }

    /**
     * Only true changes the title, and false leaves whatever title the selected item set.
     */
    private fun showNoResultsObserver(showNoResults: Boolean) {
        if (showNoResults) {
            binding.titleTextView.setText(BaseR.string.photo_search_no_results)
        }
    }

    //endregion

    //region Markers

    private fun addMarkers(photoSearchProducts: List<PhotoSearchProduct>) {
        // These sizes are read inside the posted block, after layout, so they are the laid-out
        // sizes of the anchors layout.
        val width = binding.anchorsLayout.width
        val height = binding.anchorsLayout.height
        val markerSize = resources.getDimensionPixelSize(BaseR.dimen.photo_search_marker_size)
        // The views and the map are cleared together, so they stay in step when the list changes.
        binding.anchorsLayout.removeAllViews()
        markers.clear()
        photoSearchProducts.forEach { photoSearchProduct ->
            val marker = ProductMarkerView(this)
            marker.layoutParams = RelativeLayout.LayoutParams(markerSize, markerSize).apply {
                // Example: centerX 0.5 on a 1000 px wide layout with a 40 px marker gives 500 - 20
                // = 480, which centres the marker on that point.
                leftMargin = (photoSearchProduct.centerX * width).toInt() - markerSize / 2
                topMargin = (photoSearchProduct.centerY * height).toInt() - markerSize / 2
            }
            marker.setSafeOnClickListener { onMarkerClicked(photoSearchProduct) }
            binding.anchorsLayout.addView(marker)
            // Keyed by the item as passed, which is the same object the click handler and
            // showPopup look up.
            markers[photoSearchProduct] = marker
            marker.startAnimation()
        }
    }

    private fun onMarkerClicked(photoSearchProduct: PhotoSearchProduct) {
        // The selected item's marker shows or hides its popup; another marker selects its item.
        if (photoSearchProduct == viewModel.selectedPhotoSearchProductLiveData.value) {
            binding.popup.toggleVisibility()
        } else {
            viewModel.onPhotoSearchProductClicked(photoSearchProduct)
        }
    }

    private fun showPopup(photoSearchProduct: PhotoSearchProduct) {
        // If the item has no marker, no popup is shown, though the title has already been updated.
        val marker = markers[photoSearchProduct] ?: return
        // Read from the marker's margins, as it may not be laid out yet.
        val params = marker.layoutParams as RelativeLayout.LayoutParams
        // A new content view is inflated each time the popup is shown.
        val content = ViewPhotoSearchEmbeddedPopupBinding.inflate(layoutInflater)
        content.titleTextView.text = photoSearchProduct.title

        // The marker's center in the container, where the popup lives.
        val markerCenter = Point(
            binding.anchorsLayout.left + params.leftMargin + params.width / 2,
            binding.anchorsLayout.top + params.topMargin + params.height / 2
        )
        // The popup gets the container's size, the marker centre and half the marker's height, all
        // in the container's coordinates.
        binding.popup.show(
            binding.container.width,
            binding.container.height,
            markerCenter,
            params.height / 2,
            content.root
        )
    }

    //endregion

    companion object {
        /**
         * Key of the PhotoSearchData extra that onCreate reads.
         */
        private const val PHOTO_SEARCH_DATA = "photoSearchData"
    }
}
