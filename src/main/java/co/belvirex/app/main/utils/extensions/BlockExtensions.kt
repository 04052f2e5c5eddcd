package co.belvirex.app.main.utils.extensions

import co.belvirex.app.main.dashboard.viewholders.BlockViewHolder
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ItemsClickListener

/**
 * A tap on the whole block opens the block's first collection; a block without one does nothing.
 */
fun BlockViewHolder.setupClick(itemsClickListener: ItemsClickListener, block: SettingsBlock) {
    itemView.setSafeOnClickListener {
        block.collectionsObjects.firstOrNull()?.let { collection ->
            itemsClickListener.onCollectionClicked(collection)
        }
    }
}
