package co.belvirex.app.models.checkout

import co.belvirex.app.utils.extensions.asCurrency

import com.shopify.buy3.Storefront

import java.io.Serializable
import java.math.BigDecimal

/**
 * An amount of a checkout as Shopify sends it: a decimal string and its currency code.
 */
class Money(val amount: String, val currencyCode: String?) : Serializable {

    val amountAsDecimal: BigDecimal
        get() = BigDecimal(amount)

    /**
     * Formatted in the currency the user selected, as every price of the app.
     */
    val amountAsCurrency: String?
        get() = amountAsDecimal.asCurrency()

    companion object {
        fun from(money: Storefront.MoneyV2?): Money? = money?.amount?.let { Money(it, money.currencyCode?.name) }
    }
}
