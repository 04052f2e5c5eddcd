/*
 * Shows a dashboard banner block as a single image. Each bind applies the block's size multiplier,
 * its scale mode and its image URL loaded through the shared Glide manager, then wires taps on the
 * item to the click listener for that block.
 */
package co.belvirex.app.main.dashboard.viewholders

import android.view.ViewGroup

import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardBannerBinding
import co.belvirex.app.main.utils.extensions.setupClick
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setMultiplier
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.listeners.ItemsClickListener

import com.bumptech.glide.RequestManager

class DashboardBannerViewHolder(
    private val glideManager: RequestManager,
    val itemsClickListener: ItemsClickListener,
    parent: ViewGroup
) : BlockViewHolder(parent, R.layout.item_dashboard_banner) {

    private val binding = ItemDashboardBannerBinding.bind(itemView)

    override fun onBlockChange(block: SettingsBlock) {
        // A block without a multiplier falls back to 1f.
        binding.image.setMultiplier(block.multiplier ?: 1f)
        binding.image.setImageScale(block.imageFill)
        binding.image.setUrlWithOwner(glideManager, block.imageSrc)

        // The click is rebound on every bind, so a recycled holder reports the block it currently
        // shows.
        setupClick(itemsClickListener, block)
    }

}
