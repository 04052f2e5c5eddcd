/*
 * Shows a dashboard page's SettingsBlocks in a RecyclerView, one holder per block. A block's type
 * string becomes a view type through its index in blockTypes, and onCreateViewHolder maps that
 * index back to the string to choose the holder. Binding only hands the block to the holder.
 * Attach and detach start and stop countdown holders, and pause and resume video holders. Each
 * video's position and frame are kept per block, so scrolling away and back carries on from where
 * it stopped. Replacing blocks redraws the whole list.
 */
package co.belvirex.app.main.dashboard

import android.graphics.Bitmap
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener
import co.belvirex.app.main.dashboard.viewholders.BlockViewHolder
import co.belvirex.app.main.dashboard.viewholders.DashboardBannerViewHolder
import co.belvirex.app.main.dashboard.viewholders.DashboardCountdownViewHolder
import co.belvirex.app.main.dashboard.viewholders.DashboardNotImplementedViewHolder
import co.belvirex.app.main.dashboard.viewholders.DashboardSearchBarViewHolder
import co.belvirex.app.main.dashboard.viewholders.DashboardShoppableInstagramViewHolder
import co.belvirex.app.main.dashboard.viewholders.DashboardVideoViewHolder
import co.belvirex.app.main.dashboard.viewholders.DashboardWebviewViewHolder
import co.belvirex.app.main.dashboard.viewholders.collectionsCarousel.DashboardCollectionsCarouselViewHolder
import co.belvirex.app.main.dashboard.viewholders.featuredProductsGrid.DashboardFeaturedProductsGridViewHolder
import co.belvirex.app.main.dashboard.viewholders.multiCollectionsCircles.DashboardMultiCollectionsCirclesViewHolder
import co.belvirex.app.main.dashboard.viewholders.recentlyviewed.DashboardRecentlyViewedViewHolder
import co.belvirex.app.main.dashboard.viewholders.singleCollectionCard.DashboardSingleCollectionCardViewHolder
import co.belvirex.app.main.dashboard.viewholders.singleCollectionCarousel.DashboardSingleCollectionCarouselViewHolder
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener

import com.bumptech.glide.RequestManager

/**
 * Shows the blocks of one dashboard page, each with the holder of its type. A type with no holder
 * gets the not-implemented placeholder.
 */
class DashboardBlocksAdapter(
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener,
    private val productWithVariantIdListener: ProductWithVariantIdListener,
    private val fourSixtyListener: FourSixtyListener
) : RecyclerView.Adapter<BlockViewHolder>() {

    /**
     * Both the view-type numbers and the lookup in onCreateViewHolder read this list, so its order
     * doesn't matter. A string listed here without a branch there still gets the placeholder.
     * Example: "video" is index 4, which builds DashboardVideoViewHolder.
     */
    companion object {
        // The view type of a block is its index here; a type not listed gets -1.
        private val blockTypes = listOf(
            "banner",
            "countdown_timer",
            "search_bar",
            "shoppable_instagram",
            "video",
            "webview",
            "collections_carousel",
            "featured_products_grid",
            "multi_collections_circles",
            "recently_viewed",
            "single_collection_card",
            "single_collection_carousel"
        )
    }

    var blocks: List<SettingsBlock> = emptyList()
        set(value) {
            // Any assignment, even of an equal list, rebinds every visible holder. BlockViewHolder
            // still skips onBlockChange for a block equal to the one it holds. Saved video
            // positions are kept across assignments.
            field = value
            notifyDataSetChanged()
        }

    // Where each video stopped when its holder left the screen, so it goes on from there.
    private val videoPositions = mutableMapOf<SettingsBlock, Pair<Int, Bitmap?>>()

    override fun getItemCount(): Int = blocks.size

    /**
     * An unlisted type such as "gallery" gives -1, so all unknown blocks share one view type and
     * recycle each other's placeholders.
     */
    override fun getItemViewType(position: Int): Int = blockTypes.indexOf(blocks[position].type)

    /**
     * getOrNull turns -1, or any index outside the list, into null, which falls to the
     * placeholder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder =
        when (blockTypes.getOrNull(viewType)) {
            "banner" -> DashboardBannerViewHolder(glideManager, itemsClickListener, parent)
            "countdown_timer" -> DashboardCountdownViewHolder(parent)
            "search_bar" -> DashboardSearchBarViewHolder(itemsClickListener, parent)
            "shoppable_instagram" -> DashboardShoppableInstagramViewHolder(parent, glideManager, fourSixtyListener)
            "video" -> DashboardVideoViewHolder(itemsClickListener, parent)
            "webview" -> DashboardWebviewViewHolder(parent)
            "collections_carousel" -> DashboardCollectionsCarouselViewHolder(glideManager, itemsClickListener, parent)
            "featured_products_grid" -> DashboardFeaturedProductsGridViewHolder(glideManager, itemsClickListener, parent)
            "multi_collections_circles" -> DashboardMultiCollectionsCirclesViewHolder(glideManager, itemsClickListener, parent)
            "recently_viewed" -> DashboardRecentlyViewedViewHolder(glideManager, productWithVariantIdListener, parent)
            "single_collection_card" -> DashboardSingleCollectionCardViewHolder(glideManager, itemsClickListener, parent)
            "single_collection_carousel" -> DashboardSingleCollectionCarouselViewHolder(glideManager, itemsClickListener, parent)
            else -> DashboardNotImplementedViewHolder(parent)
        }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        // Goes through BlockViewHolder's setter, so rebinding the same block keeps the holder's
        // current state.
        holder.block = blocks[position]
    }

    override fun onViewAttachedToWindow(holder: BlockViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach follows binding, so block is set here. A video with no saved entry starts at 0
        // with no frame.
        when (holder) {
            is DashboardCountdownViewHolder -> holder.onAppear()
            is DashboardVideoViewHolder -> holder.resume(holder.block?.let { videoPositions[it] } ?: (0 to null))
        }
    }

    override fun onViewDetachedFromWindow(holder: BlockViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is DashboardCountdownViewHolder -> holder.onDisappear()
            is DashboardVideoViewHolder -> {
                // pause returns the position and frame. They are stored under the block, not the
                // holder, because a recycled holder may later show a different block.
                val positionWithFrame = holder.pause()
                // A holder with no block stores nothing.
                holder.block?.let { videoPositions[it] = positionWithFrame }
            }
        }
    }
}
