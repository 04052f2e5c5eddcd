package co.belvirex.app.productdetails.utils.listeners

import com.shopify.buy3.Storefront

/**
 * Gets the options chosen in the option spinners each time one of them changes.
 */
interface ProductOptionsSelectionListener {
    fun onSelectedOptionsUpdated(selectedOptions: List<Storefront.SelectedOption>)
}
