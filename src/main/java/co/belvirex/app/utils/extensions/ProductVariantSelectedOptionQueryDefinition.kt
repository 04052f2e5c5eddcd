package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * This object provides an implementation of the SelectedOptionQueryDefinition interface using the fragmentForSelectedOption function.
 */
object ProductVariantSelectedOptionQueryDefinition : Storefront.SelectedOptionQueryDefinition {
    /**
     * Stateless object; the selected option fields come entirely from fragmentForSelectedOption,
     * none added here.
     */
    override fun define(query: Storefront.SelectedOptionQuery) {
        query.fragmentForSelectedOption()
    }
}
