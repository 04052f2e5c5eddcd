package co.belvirex.app.models.checkout

import com.shopify.buy3.Storefront

import java.io.Serializable

/**
 * One way to ship the checkout: [handle] selects it in Shopify, [title] and [priceV2] are shown.
 */
class ShippingRate(val handle: String, val title: String?, val priceV2: Money?) : Serializable {

    override fun toString(): String = title.orEmpty()

    companion object {
        fun from(rate: Storefront.ShippingRate): ShippingRate = ShippingRate(rate.handle, rate.title, Money.from(rate.priceV2))
    }
}
