/*
 * Hands the three ids it may be opened with to the view model once, then only reacts to the view
 * model's LiveData. The first collection sets the title and builds the adapter, product lists go
 * to that adapter together with the current favorite settings, and progress and errors are shown
 * directly. Grid callbacks such as bottom reached and favorite taps go back to the view model.
 * Product taps open the product page for a result, and a RESULT_OK from it makes the view model
 * redraw favorites.
 */
package co.belvirex.app.collection.modules.collection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.collection.R
import co.belvirex.app.collection.modules.filters.FilterDialog
import co.belvirex.app.collection.utils.pokos.FilterDialogData
import co.belvirex.app.models.app.ProductWithVariant
import co.belvirex.app.modules.base.BaseToolbarActivity
import co.belvirex.app.modules.quickopenproduct.QuickAddProductDialogFragment
import co.belvirex.app.utils.adapters.CollectionsAdapter
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupToolbar
import co.belvirex.app.utils.extensions.setupToolbarTitle
import co.belvirex.app.utils.extensions.shopify.isPlusSize
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.listeners.FavoriteProductListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.ScrollBottomListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront

/**
 * A collection's products in a grid, loading the next page as the grid reaches its end. Opened by
 * the collection's Shopify id (menu, dashboard), its raw id (push payloads, product pages) or its
 * handle (links); the menu's Filter narrows the products to the tags of the filters chosen.
 */
class CollectionActivity : BaseToolbarActivity(), ItemsClickListener, ScrollBottomListener, FavoriteProductListener {

    /**
     * Created lazily, on first use, after the activity is attached.
     */
    private val viewModel by lazy { getViewModel<CollectionViewModel>() }

    /**
     * Made when the collection arrives, since its holders need it.
     */
    private var adapter: CollectionsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection)
        setupToolbar(findViewById(R.id.toolbar))
        // Observers are registered before init; LiveData also hands them any value the view model
        // already holds after a recreation.
        registerObservers()
        // The view model ignores this call while it already has a collection or a load is running,
        // so a recreated screen does not fetch again.
        viewModel.init(
            collectionHandle = intent.getStringExtra("collectionHandle"),
            collectionId = intent.getStringExtra("collection_id"),
            collectionShopifyId = intent.getStringExtra("collection_shopify_id")
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The Filter item is added only when settings define at least one category.
        if (viewModel.filterCategories.isNotEmpty()) {
            menu.add(Menu.NONE, FILTER_ITEM, Menu.NONE, R.string.filter).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Any other item, such as the toolbar's home button, goes to the base handling.
        if (item?.itemId != FILTER_ITEM) return super.onOptionsItemSelected(item)
        // The dialog receives the current collection, which is null until loaded, every category
        // and the filters selected so far; its result goes to applyFilters.
        FilterDialog(
            this,
            viewModel::applyFilters,
            FilterDialogData(viewModel.collectionLiveData.value, viewModel.filterCategories, viewModel.filterQuery?.selectedFilters.orEmpty())
        ).show()
        return true
    }

    /**
     * The product page reports a favorite changed there; the grid shows the wish list again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result leaves the grid as it is.
        if (requestCode == PRODUCT_DETAILS_REQUEST && resultCode == Activity.RESULT_OK) {
            viewModel.refreshProducts()
        }
    }

    private fun registerObservers() {
        setupObserver(viewModel.collectionLiveData to ::collectionObserver)
        setupObserver(viewModel.productsLiveData to ::productsObserver)
        setupObserver(viewModel.progressLiveData to ::progressObserver)
        setupObserver(viewModel.errorLiveEvent to { DialogHelper.showErrorDialog(this, it) })
        setupObserver(viewModel.notLoggedInLiveEvent to { DialogHelper.showSessionRequiredToTrackFavsAlertDialog(this, it) })
    }

    private fun collectionObserver(collection: Storefront.Collection) {
        setupToolbarTitle(collection.title)
        // The title is updated on every page, but the adapter is created only once; later pages
        // only replace its product list.
        if (adapter != null) return
        adapter = CollectionsAdapter(
            glideManager = Glide.with(this),
            itemsClickListener = this,
            scrollBottomListener = this,
            showQuickAdd = true,
            favoriteProductListener = this,
            collection = collection
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun productsObserver(products: List<ProductWithVariant>) {
        // The favorite settings are set before the products, so the new list is drawn with the
        // current sign-in and wish-list state.
        adapter?.collectionListFavoriteSettingsData = viewModel.favoriteSettingsData
        // Nothing happens until collectionObserver has created the adapter.
        adapter?.products = products
    }

    private fun progressObserver(isLoading: Boolean) {
        findViewById<ProgressBar>(R.id.progressIndicator).setVisible(isLoading)
    }

    override fun onBottomReached() {
        viewModel.onBottomReached()
    }

    override fun onProductClicked(product: Storefront.Product, collectionId: String?, isFromPlusSizeCollection: Boolean) {
        // The collectionId and isFromPlusSizeCollection arguments from the adapter are not used.
        // Both values come from the loaded collection instead, and both are null before it loads.
        val collection = viewModel.collectionLiveData.value
        ProductDetailsNavigator.openProductDetailsForResult(
            this,
            PRODUCT_DETAILS_REQUEST,
            product,
            collectionId = collection?.let { RawIdHelper.rawId(it) },
            requestCodeKey = PRODUCT_DETAILS_REQUEST,
            isFromPlusSizeCollection = collection?.isPlusSize
        )
    }

    override fun onQuickAddClicked(product: Storefront.Product, collection: Storefront.Collection?) {
        // The quick-add dialog opens over the grid under its TAG in the fragment manager.
        QuickAddProductDialogFragment.newInstance(product, collection).show(supportFragmentManager, QuickAddProductDialogFragment.TAG)
    }

    override fun onFavoriteClicked(isFavorite: Boolean, product: Storefront.Product, productVariant: Storefront.ProductVariant) {
        // The view model either updates the wish list or, for a signed-out user, fires
        // notLoggedInLiveEvent.
        viewModel.onFavoriteClicked(isFavorite, product, productVariant)
    }

    private companion object {
        /**
         * Id of the only menu item this screen adds.
         */
        const val FILTER_ITEM = Menu.FIRST

        /**
         * The product page sets a result for this request when its favorite may have changed.
         */
        const val PRODUCT_DETAILS_REQUEST = 1057
    }
}
