/*
 * Shows one multi-block's blocks and is the listener for every tap its blocks report. The page
 * gets only the multi-block name from its arguments. When its view is created, it builds the block
 * adapter and then either takes blocks already processed in BelvirexConfiguration or asks
 * BlocksDataSource to process them behind a progress indicator. Taps open search, collection,
 * product-details and Instagram screens through intents built from the app's package name. Product
 * taps from store blocks open details for a result.
 */
package co.belvirex.app.main.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener
import co.belvirex.app.main.databinding.FragmentDashboardTabBinding
import co.belvirex.app.models.foursixty.FourSixtyProduct
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.modules.quickopenproduct.REQUEST_CODE_PRODUCT_DETAILS
import co.belvirex.app.search.utils.enums.SearchType
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.blocks.BlocksDataSource
import co.belvirex.app.utils.dataSources.shopify.blocks.BlocksDataSourceInterface
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.pokos.ProductWithVariantId

import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront

/**
 * One dashboard page: the blocks of one multi-block, loaded with their collections and products,
 * and the screens their taps open.
 */
class DashboardTabFragment : BaseFragmentBinding<FragmentDashboardTabBinding>(), ItemsClickListener,
    ProductWithVariantIdListener, FourSixtyListener {

    companion object {
        private const val MULTI_BLOCK_NAME = "multiBlockName"
        /**
         * Started by class name, so this exact class must exist in the installed package, or
         * startActivity throws ActivityNotFoundException.
         */
        private const val SEARCH_ACTIVITY = "co.belvirex.app.search.modules.search.SearchActivity"

        /**
         * Kept in arguments, so a fragment the pager recreates through the no-argument constructor
         * still knows its multi-block.
         */
        fun newInstance(multiBlockName: String) = DashboardTabFragment().apply {
            arguments = bundleOf(MULTI_BLOCK_NAME to multiBlockName)
        }
    }

    private val blocksDataSource: BlocksDataSourceInterface = BlocksDataSource
    /**
     * Lives only between onViewCreated and onDestroyView. A result that arrives outside that
     * window finds null and is dropped.
     */
    private var adapter: DashboardBlocksAdapter? = null

    //region Life cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDashboardTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is passed as all three listeners, and Glide's requests follow this
        // fragment's lifecycle.
        adapter = DashboardBlocksAdapter(Glide.with(this), this, this, this)
        binding.recyclerView.adapter = adapter

        loadBlocks()
    }

    override fun onDestroyView() {
        // Releases the adapter and its holders with the view. A page whose view is created again
        // builds a new adapter and loads again.
        adapter = null
        super.onDestroyView()
    }

    //endregion

    //region Blocks

    /**
     * Blocks already processed (the first page is, at start) show at once; any other page is
     * processed first, behind the progress indicator.
     */
    private fun loadBlocks() {
        val multiBlockName = arguments?.getString(MULTI_BLOCK_NAME).orEmpty()
        // A cached page returns here without the indicator and without calling the data source.
        BelvirexConfiguration.processedMultiBlocks[multiBlockName]?.let {
            showBlocks(it)
            return
        }

        binding.progressIndicator.visible()
        blocksDataSource.processMultiBlock(multiBlockName) { blocks ->
            // The blocks may come back on a worker thread, and after this view is gone.
            activity?.runOnUiThread {
                // If the fragment has left its activity, the callback never runs. The _binding
                // check covers a view destroyed while the activity remains.
                if (_binding != null) {
                    binding.progressIndicator.gone()
                    showBlocks(blocks)
                }
            }
        }
    }

    private fun showBlocks(blocks: List<SettingsBlock>) {
        // With no adapter, the blocks are discarded.
        adapter?.blocks = blocks
    }

    //endregion

    //region Clicks

    override fun searchClicked(searchTerm: String, searchType: SearchType) {
        context?.let {
            startActivity(Intent(Intent.ACTION_VIEW).setClassName(it.packageName, SEARCH_ACTIVITY))
        }
    }

    override fun onCollectionClicked(collection: Storefront.Collection) {
        openCollection(collection)
    }

    override fun onClickViewCollection(
        collection: Storefront.Collection,
        viewHolder: RecyclerView.ViewHolder,
        block: SettingsBlock
    ) {
        // Goes to the same collection screen as a direct collection tap.
        openCollection(collection)
    }

    /**
     * The result comes back to the main screen under REQUEST_CODE_PRODUCT_DETAILS, which then
     * opens the cart.
     */
    override fun onProductClicked(product: Storefront.Product, collectionId: String?, isFromPlusSizeCollection: Boolean) {
        // Named arguments carry the collection context into details, and the request code routes
        // the result back.
        ProductDetailsNavigator.openProductDetailsForResult(
            activity,
            REQUEST_CODE_PRODUCT_DETAILS,
            product,
            collectionId = collectionId,
            isFromPlusSizeCollection = isFromPlusSizeCollection
        )
    }

    /**
     * The variant id goes along, so details open on that variant.
     */
    override fun onProductClicked(productWithVariantId: ProductWithVariantId) {
        ProductDetailsNavigator.openProductDetailsForResult(
            activity,
            REQUEST_CODE_PRODUCT_DETAILS,
            productWithVariantId.product,
            productWithVariantId.variantId
        )
    }

    /**
     * Posts without a product in the store cannot be opened, so taps on them are ignored.
     */
    override fun onProductClicked(product: FourSixtyProduct) {
        val activity = activity ?: return
        // The post's remote id is converted to a store product id. Details open without a result
        // request, so REQUEST_CODE_PRODUCT_DETAILS handling doesn't follow.
        product.remoteId?.let { ProductDetailsNavigator.openProductDetails(activity, productId = RawIdHelper.toProductId(it)) }
    }

    /**
     * Without a product id the Instagram screen shows the whole feed.
     */
    override fun onViewAllClicked() {
        context?.let { startActivity(AddressableActivities.FOUR_SIXTY_ACTIVITY.getIntentFor(it.packageName)) }
    }

    private fun openCollection(collection: Storefront.Collection) {
        context?.let {
            val intent = AddressableActivities.COLLECTION_ACTIVITY.getIntentFor(it.packageName)
            // The id goes as a string under this key, and it is the only detail of the collection
            // passed on.
            intent.putExtra("collection_shopify_id", collection.id.toString())
            startActivity(intent)
        }
    }

    //endregion
}
