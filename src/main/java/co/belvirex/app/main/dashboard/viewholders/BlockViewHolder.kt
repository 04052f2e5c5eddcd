package co.belvirex.app.main.dashboard.viewholders

import android.view.ViewGroup

import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.viewholders.BaseViewHolder

/**
 * Base of every dashboard block holder: the adapter hands it the block, and a new block is passed
 * on to onBlockChange.
 */
abstract class BlockViewHolder(
    parent: ViewGroup,
    layout: Int
) : BaseViewHolder(parent, layout) {

    var block: SettingsBlock? = null
        set(value) {
            if (field != value) {
                field = value
                value?.let { onBlockChange(it) }
            }
        }

    abstract fun onBlockChange(block: SettingsBlock)
}
