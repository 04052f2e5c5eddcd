package co.belvirex.app.utils.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.belvirex.app.R

/**
 * How an order reaches the customer: shipped to an address or picked up in a store.
 */
enum class ShippingSelection(
    @DrawableRes val imageResource: Int,
    @StringRes val titleResource: Int,
    @StringRes val messageResource: Int
) {
    SHIP_TO_ADDRESS(R.drawable.ic_shipping_address, R.string.shipping_selection_ship_title, R.string.shipping_selection_ship_message),
    STORE_PICKUP(R.drawable.ic_shipping_store_pickup, R.string.shipping_selection_pickup_title, R.string.shipping_selection_pickup_message)
}
