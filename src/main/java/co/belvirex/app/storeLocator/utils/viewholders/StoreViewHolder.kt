package co.belvirex.app.storeLocator.utils.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.storelocator.StoreLocator
import co.belvirex.app.storeLocator.R
import co.belvirex.app.storeLocator.databinding.ItemStoreBinding
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.listeners.FavoriteButtonListener

/**
 * A store row: name, "temporarily closed", address lines, phone and hours, the marker of the
 * selected store and the favourite heart.
 */
class StoreViewHolder(parent: ViewGroup, view: View = parent.inflate(R.layout.item_store)) : RecyclerView.ViewHolder(view) {

    private val binding = ItemStoreBinding.bind(view)

    fun bind(store: StoreLocator, isSelected: Boolean, isFavorite: Boolean, onFavoriteClicked: (StoreLocator, Boolean) -> Unit) = binding.run {
        nameLabel.text = store.name
        temporarilyClosedLabel.setVisible(store.isTemporarilyClosed)
        info1Label.setTextOrHide(store.address1)
        info2Label.setTextOrHide(store.address2)
        info3Label.setTextOrHide(store.cityLine)
        phoneNumberLabel.setTextOrHide(store.phone)
        storeHoursLabel.setTextOrHide(store.hours)
        selectedMarker.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        favoriteButton.isChecked = isFavorite
        favoriteButton.setEventListener(object : FavoriteButtonListener {
            override fun onEvent(button: ImageView?, buttonState: Boolean) = onFavoriteClicked(store, buttonState)
        })
    }

    private fun TextView.setTextOrHide(value: String?) {
        text = value
        setVisible(!value.isNullOrBlank())
    }
}
