/*
 * Formats a Storefront order into the item_order row. The date and the number formats follow the
 * device's locale and time zone.
 */
package co.belvirex.app.order.utils.viewholders

import android.view.ViewGroup
import co.belvirex.app.R
import co.belvirex.app.order.databinding.ItemOrderBinding
import co.belvirex.app.utils.viewholders.BaseViewHolder
import com.shopify.buy3.Storefront
import java.math.BigDecimal
import java.text.DateFormat
import java.text.NumberFormat
import java.time.Instant
import java.util.Currency
import java.util.Date

/**
 * One order: its number and date, a line per item (quantity and title), and its total in the
 * order's own currency.
 */
class OrderViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_order) {

    private val binding = ItemOrderBinding.bind(itemView)

    fun bind(order: Storefront.Order) {
        // processedAt must be text that Instant.parse accepts, such as an ISO-8601 UTC instant
        // ending in Z, or a DateTimeParseException is thrown.
        val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date.from(Instant.parse(order.processedAt)))
        binding.orderDate.text = context.getString(R.string.order_number_date, order.orderNumber, date)
        // Item lines are joined by newlines, so an order with no items leaves the text empty.
        binding.orderDescription.text = order.lineItems.edges.joinToString("\n") {
            context.getString(R.string.order_line_item, it.node.quantity, it.node.title)
        }
        // Separators follow the device locale, while the symbol and fraction digits follow the
        // order's currency. For example, amount 19.9 in USD under a US locale shows $19.90. An
        // unknown currency code makes Currency.getInstance throw.
        binding.orderTotal.text = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(order.totalPriceV2.currencyCode.toString())
        }.format(BigDecimal(order.totalPriceV2.amount))
    }
}
