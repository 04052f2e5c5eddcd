/*
 * Serialises asynchronous changes to the product page's block list. Callers queue suspending
 * loaders, and beginSync posts the first blocks to a LiveData and starts a single coroutine that
 * drains the queue. Each payload is matched by type to the view items it affects. The coroutine
 * copies the last posted list, swaps the affected items for copies, and posts the result with the
 * payload and the changed positions. Every update therefore builds on whatever the LiveData last
 * held.
 */
package co.belvirex.app.productdetails.utils.helpers

import androidx.lifecycle.MutableLiveData
import co.belvirex.app.productdetails.utils.extensions.getBlocksWithIndex
import co.belvirex.app.productdetails.utils.pokos.PDPBlockState
import co.belvirex.app.productdetails.utils.pokos.viewitems.GalleryViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.InstallmentProviderViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PaymentViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductInfoViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.RecentlyViewedViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.RelatedProductsViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ReviewsViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ShoppableInstagramViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.VariantSelectionDropdownViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.VariantSelectionInlineViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Runs the queued payload loaders one at a time, in the order they were queued, once beginSync has
 * the blocks: each payload is applied to the view items and posted with the positions it changed.
 * A loader that fails or yields null changes nothing. detach stops the queue for good.
 */
class BlockStateUpdater(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) {
    /**
     * With unlimited capacity, trySend never fails for lack of room. Loaders queued before
     * beginSync wait here until it runs.
     */
    private val queue = Channel<suspend () -> PDPPayload?>(Channel.UNLIMITED)
    /**
     * Keeps a second consumer loop from starting; a later beginSync only posts Init again with its
     * blocks.
     */
    private var started = false

    fun addToQueue(loader: suspend () -> PDPPayload?) {
        // Once detach has closed the channel, trySend fails and the loader is dropped; the result
        // is not checked.
        queue.trySend(loader)
    }

    fun beginSync(blocks: List<PDPBlockViewItem>, pdpBlocksStateLiveData: MutableLiveData<PDPBlockState>) {
        // Set on every call, before the started check, so a repeated beginSync still replaces the
        // posted blocks.
        pdpBlocksStateLiveData.value = PDPBlockState(blocks, PDPPayload.Init, emptyList())
        if (started) return
        started = true

        // With the default scope this runs on the main thread, as assigning LiveData.value
        // requires.
        scope.launch {
            for (loader in queue) {
                val payload = try {
                    // A loader that suspends holds up every later loader until it returns.
                    loader()
                } catch (exception: Exception) {
                    Logger.logError(TAG, "a block's payload failed", exception)
                    null
                } ?: continue

                // Reading the live value each time makes the latest posted list the base for this
                // payload. The copy leaves the list that was posted before unchanged.
                val current = pdpBlocksStateLiveData.value?.blocks.orEmpty().toMutableList()
                val positions = apply(payload, current)
                // Posted even when positions is empty, for example for a payload type that apply
                // does not handle.
                pdpBlocksStateLiveData.value = PDPBlockState(current, payload, positions)
            }
        }
    }

    fun detach() {
        // Closing the channel refuses new loaders, and cancelling the scope stops the loop and any
        // loader still running.
        queue.close()
        scope.cancel()
    }

    /**
     * Replaces in blocks the items that payload changes, and returns their positions.
     */
    private fun apply(payload: PDPPayload, blocks: MutableList<PDPBlockViewItem>): List<Int> {
        val positions = mutableListOf<Int>()

        // T ties the replacement to the item's own type, so a block can only be swapped for one of
        // the same kind, and each swap records its index.
        fun <T : PDPBlockViewItem> update(item: T, index: Int, updated: T) {
            blocks[index] = updated
            positions.add(index)
        }

        // Example: with blocks [Gallery, ProductInfo, Reviews], ReviewsLoaded replaces items 1 and
        // 2 and returns [1, 2], while FavoriteChanged returns [0]. VariantSelectionNeeded puts
        // each dropdown back unchanged, only to report its position.
        when (payload) {
            is PDPPayload.SelectedProductOptionsChanged -> {
                blocks.getBlocksWithIndex<GalleryViewItem> { item, index -> update(item, index, item.copy(selectedIndex = payload.selectedImageIndex)) }
                blocks.getBlocksWithIndex<ProductInfoViewItem> { item, index ->
                    update(item, index, item.copy(price = payload.price, hasDiscount = payload.hasDiscount, compareAtPrice = payload.compareAtPrice, priceColorRes = payload.priceColorRes))
                }
                // A null availability, dropdown list or inline list in the payload keeps the
                // item's current value instead of clearing it.
                blocks.getBlocksWithIndex<PaymentViewItem> { item, index ->
                    update(item, index, item.copy(productAvailability = payload.productAvailabilityType ?: item.productAvailability))
                }
                blocks.getBlocksWithIndex<InstallmentProviderViewItem> { item, index -> update(item, index, item.copy(text = payload.installmentPaymentText)) }
                blocks.getBlocksWithIndex<VariantSelectionDropdownViewItem> { item, index ->
                    update(item, index, item.copy(productOptions = payload.productOptionValueDropdownViewItems ?: item.productOptions))
                }
                // Rows flagged isSisterProducts keep their values; only the product's own option
                // selectors take the new options.
                blocks.getBlocksWithIndex<VariantSelectionInlineViewItem> { item, index ->
                    if (!item.isSisterProducts) update(item, index, item.copy(productOptions = payload.inlineOptions ?: item.productOptions))
                }
            }
            is PDPPayload.FavoriteChanged ->
                blocks.getBlocksWithIndex<GalleryViewItem> { item, index -> update(item, index, item.copy(isFavorited = payload.newState)) }
            is PDPPayload.ReviewsLoaded -> {
                blocks.getBlocksWithIndex<ProductInfoViewItem> { item, index ->
                    update(item, index, item.copy(showReviews = payload.showReviews, averageRating = payload.averageRating, numberOfReviews = payload.numberOfReviews))
                }
                blocks.getBlocksWithIndex<ReviewsViewItem> { item, index -> update(item, index, item.copy(productWithReviews = payload.productWithReviews)) }
            }
            is PDPPayload.RecentlyViewedLoaded ->
                blocks.getBlocksWithIndex<RecentlyViewedViewItem> { item, index -> update(item, index, item.copy(products = payload.recentlyViewed)) }
            is PDPPayload.RelatedProductsLoaded ->
                blocks.getBlocksWithIndex<RelatedProductsViewItem> { item, index ->
                    if (item.relationship == payload.relationship) update(item, index, item.copy(products = payload.products))
                }
            is PDPPayload.FourSixtyLoaded ->
                blocks.getBlocksWithIndex<ShoppableInstagramViewItem> { item, index -> update(item, index, item.copy(fourSixtyItems = payload.fourSixtyItems)) }
            is PDPPayload.VariantSelectionNeeded ->
                blocks.getBlocksWithIndex<VariantSelectionDropdownViewItem> { item, index -> update(item, index, item) }
            is PDPPayload.DropdownProductOptionsLoaded ->
                blocks.getBlocksWithIndex<VariantSelectionDropdownViewItem> { item, index -> update(item, index, item.copy(productOptions = payload.options)) }
            is PDPPayload.InlineProductOptionsLoaded ->
                blocks.getBlocksWithIndex<VariantSelectionInlineViewItem> { item, index ->
                    if (!item.isSisterProducts) update(item, index, item.copy(productOptions = payload.options))
                }
            else -> Unit
        }

        // Empty when the payload type is not handled or when no block of a matching type exists.
        return positions
    }

    private companion object {
        const val TAG = "BlockStateUpdater"
    }
}
