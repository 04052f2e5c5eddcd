package co.belvirex.app.utils.dataSources.shopify.blocks

import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.dataOrError
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForCollection
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepository

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

/**
 * Loads what the blocks of a dashboard page show: the Shopify collections a block names (with
 * their first products) and the recently viewed products. A processed page is kept in
 * [BelvirexConfiguration.processedMultiBlocks] until [clear].
 */
object BlocksDataSource : BlocksDataSourceInterface {

    private const val TAG = "BlocksDataSource"

    /**
     * Blocks that show the products of their collection get this many; the others show the
     * collections only and take the fragment's default.
     */
    private const val PRODUCTS_PER_COLLECTION = 20
    private val productBlockTypes = listOf("single_collection_card", "single_collection_carousel", "featured_products_grid")

    override var appIsBeingInitialized: Boolean = false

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
        var pending = blocks.size + 1
        val done = {
            pending -= 1
            if (pending == 0) {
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
    }

    private fun loadBlock(block: SettingsBlock, done: () -> Unit) {
        val collectionIds = block.collections.orEmpty()
        when {
            block.type == "recently_viewed" -> RecentlyViewedRepository.getItems({ products ->
                block.recentlyViewedProducts = products
                done()
            }, { throwable ->
                Logger.logError(TAG, "Failed to load the recently viewed products", throwable)
                done()
            })
            collectionIds.isNotEmpty() -> loadCollections(block, collectionIds, done)
            else -> done()
        }
    }

    /**
     * The collections keep the order the block names them in; ids that are not collections are
     * left out.
     */
    private fun loadCollections(block: SettingsBlock, collectionIds: List<String>, done: () -> Unit) {
        val query = Storefront.query { root ->
            root.nodes(collectionIds.map { ID(it) }) { node ->
                node.onCollection {
                    if (block.type in productBlockTypes) it.fragmentForCollection(PRODUCTS_PER_COLLECTION) else it.fragmentForCollection()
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
