package co.belvirex.app.utils.dataSources.shopify.blocks

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.dataSources.foursixty.FourSixtyDataSource
import co.belvirex.app.utils.dataSources.shopify.dataOrError
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForCollection
import co.belvirex.app.utils.pokos.CountdownTimerData
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepository

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

import java.time.Instant
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads what the blocks of a dashboard page show: the Shopify collections a block names (with
 * their first products), the Instagram feed, the recently viewed products and the running
 * countdowns. A processed page is kept in [BelvirexConfiguration.processedMultiBlocks] until [clear].
 */
object BlocksDataSource : BlocksDataSourceInterface {

    private const val TAG = "BlocksDataSource"
    private const val FOUR_SIXTY_PAGE_SIZE = 8

    /**
     * Blocks that show the products of their collection; they get more of them than the blocks
     * that show the collections only.
     */
    private val productBlockTypes = listOf("single_collection_card", "single_collection_carousel", "featured_products_grid")

    override var appIsBeingInitialized: Boolean = false

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The ticks of the countdowns of the processed pages, stopped by [clear].
     */
    private val countdownTicks = mutableListOf<Runnable>()

    /**
     * Processes the first page of the dashboard; a configuration without pages completes at once.
     */
    override fun processFirstMultiBlock(completion: () -> Unit) {
        val firstMultiBlock = BelvirexConfiguration.multiBlocks.firstOrNull()
        if (firstMultiBlock == null) {
            completion()
            return
        }
        processMultiBlock(firstMultiBlock.name) { completion() }
    }

    /**
     * Loads every block of the page at once and completes when all are done. A block whose content
     * fails to load stays empty; the page is shown all the same.
     */
    override fun processMultiBlock(multiBlockName: String, completion: (List<SettingsBlock>) -> Unit) {
        val blocks = BelvirexConfiguration.getMultiBlockBlocks(multiBlockName).orEmpty()
        // The blocks may answer on different threads (the Instagram feed on a worker thread).
        val pending = AtomicInteger(blocks.size + 1)
        val done = {
            if (pending.decrementAndGet() == 0) {
                BelvirexConfiguration.processedMultiBlocks[multiBlockName] = blocks
                completion(blocks)
            }
        }
        blocks.forEach { block -> loadBlock(block, done) }
        done()
    }

    /**
     * Drops the processed pages, so the next visit loads them again (in the newly selected
     * currency, for one).
     */
    fun clear() {
        BelvirexConfiguration.processedMultiBlocks.clear()
        countdownTicks.forEach { handler.removeCallbacks(it) }
        countdownTicks.clear()
    }

    private fun loadBlock(block: SettingsBlock, done: () -> Unit) {
        val collectionIds = block.collections.orEmpty()
        if (block.type == "countdown_timer") block.endDate?.let { block.countdownTimerData = countdown(it) }
        when {
            block.type == "recently_viewed" -> RecentlyViewedRepository.getItems({ products ->
                block.recentlyViewedProducts = products
                done()
            }, { throwable ->
                Logger.logError(TAG, "Failed to load the recently viewed products", throwable)
                done()
            })
            block.type == "shoppable_instagram" -> FourSixtyDataSource.fetchFourSixtyModels(null, { response ->
                block.fourSixtyModels = response.results
                done()
            }, { throwable ->
                Logger.logError(TAG, "Failed to load the Instagram feed", throwable)
                done()
            }, 1, FOUR_SIXTY_PAGE_SIZE)
            collectionIds.isNotEmpty() -> loadCollections(block, collectionIds, done)
            else -> done()
        }
    }

    /**
     * The time left until [endDate], updated every second until it reaches zero; null for a date
     * that cannot be read.
     */
    private fun countdown(endDate: String): CountdownTimerData? {
        val end = runCatching { Instant.parse(endDate).toEpochMilli() }.getOrNull() ?: return null
        val days = MutableLiveData<Long>()
        val hours = MutableLiveData<Long>()
        val minutes = MutableLiveData<Long>()
        val seconds = MutableLiveData<Long>()
        val tick = object : Runnable {
            override fun run() {
                val secondsLeft = maxOf(0L, end - System.currentTimeMillis()) / 1000
                days.value = secondsLeft / 86_400
                hours.value = secondsLeft / 3_600 % 24
                minutes.value = secondsLeft / 60 % 60
                seconds.value = secondsLeft % 60
                if (secondsLeft > 0) handler.postDelayed(this, 1_000) else countdownTicks.remove(this)
            }
        }
        countdownTicks.add(tick)
        handler.post(tick)
        return CountdownTimerData(days, hours, minutes, seconds)
    }

    /**
     * The collections keep the order the block names them in; ids that are not collections are
     * left out.
     */
    private fun loadCollections(block: SettingsBlock, collectionIds: List<String>, done: () -> Unit) {
        val query = Storefront.query { root ->
            root.nodes(collectionIds.map { ID(it) }) { node ->
                node.onCollection {
                    it.fragmentForCollection(
                        if (block.type in productBlockTypes) ShopifyConstants.MAX_COLLECTION_PRODUCTS_IN_BLOCK else ShopifyConstants.MAX_COLLECTION_PRODUCTS
                    )
                }
            }
        }
        ShopifyHelper.graphClient.queryGraph(query).enqueue { result ->
            val (data, error) = result.dataOrError()
            if (data != null) {
                block.collectionsObjects = data.nodes.orEmpty().filterIsInstance<Storefront.Collection>()
            } else {
                Logger.logError(TAG, "Failed to load the collections of a ${block.type} block", error)
            }
            done()
        }
    }
}
