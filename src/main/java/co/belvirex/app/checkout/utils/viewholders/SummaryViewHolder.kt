/*
 * Binds one checkout summary into a RecyclerView row: the subtotal, shipping and tax lines, the
 * item count, the total, the order note, discount and gift-card rows, and a nested list of the
 * cart products. The adapter for the nested list and the click handler for the notes row are set
 * up once when the holder is built. Each call to bind then refreshes every field from the given
 * summary.
 */
package co.belvirex.app.checkout.utils.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.databinding.ItemSummaryBinding
import co.belvirex.app.checkout.utils.adapters.ReviewProductsAdapter
import co.belvirex.app.checkout.utils.listeners.SummaryListener
import co.belvirex.app.checkout.utils.sealeds.CheckoutItem
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import com.bumptech.glide.Glide
import java.math.BigDecimal
import co.belvirex.app.R as BaseR

/**
 * The view is inflated from the parent by default. The listener is used only to report clicks on
 * the notes row.
 */
internal class SummaryViewHolder(
    parent: ViewGroup,
    listener: SummaryListener,
    view: View = parent.inflate(R.layout.item_summary)
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemSummaryBinding.bind(view)
    /**
     * A single adapter is created per holder and reused on every bind, so rebinding only swaps its
     * product list. Glide is tied to the item view's context.
     */
    private val adapter = ReviewProductsAdapter(Glide.with(itemView.context))
    init {
        // The listener is attached at construction rather than in bind, so rebinding the holder
        // never adds another one.
        binding.notesLayout.setSafeOnClickListener { listener.onNotesClicked() }
    }

    /**
     * Each optional section sets both its content and its visibility on every call, so a recycled
     * row never keeps state from an earlier summary.
     */
    fun bind(summary: CheckoutItem.Summary) {
        val products = summary.products

        binding.apply {
            setValueOrHide(
                subtotalLabel,
                subtotalValue,
                summary.subtotal)

            setValueOrHide(
                shippingLabel,
                shippingValue,
                summary.shipping)

            setValueOrHide(
                taxLabel,
                taxValue,
                summary.tax)

            itemsCount.text =
                itemView.resources.getQuantityString(
                    BaseR.plurals.cart_items_count,
                    summary.itemsCount,
                    summary.itemsCount
                )

            // The total is always shown, unlike subtotal, shipping and tax, which are hidden when
            // empty or zero.
            totalValue.text = summary.total

            setupNotes(summary.note, summary.isNotesFieldEnabled)

            setupDiscount(summary)

            setupGiftCard(summary.giftCardValue)

            setupProducts(products)
        }
    }

    private fun setupNotes(note: String?, isNotesFieldEnabled: Boolean) {
        binding.apply {
            notesLayout.visibility = if (isNotesFieldEnabled) View.VISIBLE else View.GONE

            // A null or blank note shows the repository's prompt text instead. Otherwise the note
            // is inserted into the order_note string.
            orderNotes.text = if (note.isNullOrBlank()) {
                ShopifyStoreRepository.addCheckoutNotesMessage
            } else {
                itemView.context.getString(BaseR.string.order_note, note)
            }
        }
    }

    private fun setupDiscount(summary: CheckoutItem.Summary) {
        binding.apply {
            // Only discountValue decides whether the row is shown. discountCodes is printed with
            // the same minus format whatever its content.
            if (!summary.discountValue.isNullOrBlank()) {
                discountCode.text = itemView.context.getString(BaseR.string.minus, summary.discountCodes)
                discountValue.text = itemView.context.getString(BaseR.string.minus, summary.discountValue)
                discountLayout.visible()
            } else {
                discountLayout.gone()
            }
        }
    }

    private fun setupGiftCard(giftCardsValue: String?) {
        binding.apply {
            // A null or blank value hides the gift-card row entirely.
            if (!giftCardsValue.isNullOrBlank()) {
                giftCardValue.text = itemView.context.getString(BaseR.string.minus, giftCardsValue)
                giftCardLayout.visible()
            } else {
                giftCardLayout.gone()
            }
        }
    }

    private fun setupProducts(products: List<CartItem>) {
        // The adapter is reassigned on each bind, but it is the same instance every time.
        binding.recyclerView.adapter = adapter
        adapter.products = products
    }

    private fun setValueOrHide(labelView: TextView, valueView: TextView, text: String?) {
        // The zero check compares strings, so it only matches when the text was formatted exactly
        // like BigDecimal.ZERO.asCurrency(). Any other formatting of zero stays visible.
        val visibleValue = !text.isNullOrBlank() && text != BigDecimal.ZERO.asCurrency()
        labelView.setVisible(visibleValue)
        valueView.setVisible(visibleValue)
        // The text is set even when the views are hidden.
        valueView.text = text
    }

}
