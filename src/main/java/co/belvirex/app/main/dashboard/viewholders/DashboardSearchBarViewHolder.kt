/*
 * Shows a dashboard search-bar block. It configures the custom search bar with the block's
 * placeholder and routes search requests to the click listener, then shows or hides the barcode
 * and photo-search buttons according to the block's flags.
 */
package co.belvirex.app.main.dashboard.viewholders

import android.view.ViewGroup

import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardSearchBarBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.listeners.ItemsClickListener

class DashboardSearchBarViewHolder(
    private val itemsClickListener: ItemsClickListener,
    parent: ViewGroup
) : BlockViewHolder(parent, R.layout.item_dashboard_search_bar) {

    private val binding = ItemDashboardSearchBarBinding.bind(itemView)

    override fun onBlockChange(block: SettingsBlock) {
        binding.searchBar.apply {
            // The placeholder and search callback are wired only when the block has a placeholder.
            // Without one, this bind does not call `setup` at all.
            block.placeholder?.let {
                setup(it, itemsClickListener::searchClicked)
            }

            // The barcode scanner and photo search follow their flags in both directions.
            this.showBarcode(block.showBarcodeScanner)
            this.showPhotoSearch(block.showPhotoSearch)
        }
    }

}
