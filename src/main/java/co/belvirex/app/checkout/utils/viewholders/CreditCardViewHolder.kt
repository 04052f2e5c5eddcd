/*
 * Binds the card-payment checkout row. The upper part switches between a saved card summary and an
 * add-payment placeholder, and the lower part picks one of three billing address states. Click
 * handlers are attached once in init and call the CreditCardListener, while bind only sets text
 * and visibility, so a recycled holder can be rebound to any CardPayment.
 */
package co.belvirex.app.checkout.utils.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.databinding.ItemCreditCardBinding
import co.belvirex.app.checkout.utils.listeners.CreditCardListener
import co.belvirex.app.checkout.utils.sealeds.CheckoutItem
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setDefaultRippleTint
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.visible

internal class CreditCardViewHolder(
    parent: ViewGroup,
    listener: CreditCardListener,
    view: View = parent.inflate(R.layout.item_credit_card),
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemCreditCardBinding.bind(view)

    init{
        with(binding) {
            paymentLayout.setSafeOnClickListener { listener.paymentLayoutClick() }
            billingAddressLayout.setSafeOnClickListener { listener.billingAddressLayoutClick() }

            addPaymentButton.setDefaultRippleTint()
            addAddressButton.setDefaultRippleTint()
        }
    }

    fun bind(cardItem : CheckoutItem.CardPayment) {
        with(binding) {

            // With a card, its last four digits fill the masked card string and the billing
            // section is shown. With no card, the placeholder replaces all of it.
            cardItem.card?.let { card ->
                paymentPlaceholderLayout.gone()
                addPaymentButton.gone()
                paymentInformation.text =
                    itemView.context.getString(
                        co.belvirex.app.R.string.card_masked,
                        card.lastFourDigits
                    )
                card.cardImage?.let { cardIcon.setImageResource(it) }
                paymentContent.visible()
                editPayment.visible()
                billingAddressLayout.visible()
            } ?: run {
                paymentPlaceholderLayout.visible()
                addPaymentButton.visible()
                paymentContent.gone()
                editPayment.gone()
                billingAddressLayout.gone()
            }

            // Inside with(binding), this local hides the view of the same name, which is why the
            // view is written as binding.billingAddress below.
            val billingAddress : String? = cardItem.billingAddress

            // A selected store with no usable billing address shows the add-address placeholder
            // and returns early, which skips the same-as-shipping choice below.
            if (cardItem.hasSelectedStore && billingAddress.isNullOrBlank()) {
                sameAsShippingLayout.gone()
                binding.billingAddress.gone()
                editBillingAddress.gone()
                billingPlaceholder.visible()
                addAddressButton.visible()
                return
            }

            // Each branch sets every billing view, because a recycled row keeps the visibility
            // from its last bind. For example, hasSelectedStore false and billingAddress null give
            // the same-as-shipping layout, while a non-blank address with billingEqualsShipping
            // false shows the address text and the edit button.
            if(cardItem.billingEqualsShipping || billingAddress.isNullOrBlank()) {
                sameAsShippingLayout.visible()
                binding.billingAddress.gone()
                billingPlaceholder.gone()
                addAddressButton.gone()
                editBillingAddress.gone()
            } else {
                sameAsShippingLayout.gone()
                binding.billingAddress.visible()
                binding.billingAddress.text = billingAddress
                billingPlaceholder.gone()
                addAddressButton.gone()
                editBillingAddress.visible()
            }
        }
    }
}
