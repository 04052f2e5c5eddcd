/*
 * ArrayAdapter that lists purchase choices for a product. One-time rows show a fixed label and a
 * plain price, and hide the savings badge. Every other row shows a billing frequency, a savings
 * percentage and a compare price. Each getView call rebinds all of these fields, so recycled rows
 * never keep values from another option.
 */
package co.belvirex.app.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import co.belvirex.app.R
import co.belvirex.app.databinding.ItemSubscriptionOptionBinding
import co.belvirex.app.utils.enums.PurchaseType
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.orZero
import co.belvirex.app.utils.extensions.setComparePrice
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.helpers.safeLet
import co.belvirex.app.utils.pokos.RechargeSubscriptionOption

class SubscriptionOptionsAdapter(
    context: Context,
    private val subscriptionOptions: List<RechargeSubscriptionOption>
): ArrayAdapter<RechargeSubscriptionOption>(
    context,
    0,
    subscriptionOptions) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rechargeSubOption: RechargeSubscriptionOption? = subscriptionOptions.getOrNull(position)
        val view = convertView ?: LayoutInflater
            .from(context)
            .inflate(R.layout.item_subscription_option, parent, false)

        ItemSubscriptionOptionBinding.bind(view).apply {
            // An option missing at this position has a null purchaseType, so it goes down the
            // subscription branch with null fields.
            if (rechargeSubOption?.purchaseType == PurchaseType.ONE_TIME) {
                frequencyText.text = context.getString(R.string.one_time_purchase)
                subscriptionView.gone()
                price.text = rechargeSubOption?.price
            } else {
                // The interval is passed twice. The first copy picks the plural form and the
                // second fills the number into the text. For example, an interval of 2 gives the
                // plural wording containing 2, which is then placed into subscribe_every.
                val rechargeFrequency: String? = safeLet<Int, Int, String>(
                    rechargeSubOption?.orderIntervalUnit?.quantityStringRes,
                    rechargeSubOption?.orderInterval) {
                        quantity, interval -> view.resources.getQuantityString(quantity, interval, interval)
                }

                frequencyText.text = context.getString(R.string.subscribe_every, rechargeFrequency)
                // toInt truncates, so a discountAmount of 12.9 shows as 12 percent.
                subscriptionView.text = context.getString(R.string.save_percent,
                    rechargeSubOption?.discountAmount.orZero().toInt()
                )
                // The badge must be made visible again here, because a recycled view may have been
                // hidden by the one-time branch.
                subscriptionView.visible()

                // Compare pricing needs both prices; if either is missing, the price text is
                // cleared.
                safeLet<String, String, Unit>(
                    rechargeSubOption?.discountedPrice,
                    rechargeSubOption?.price) {
                        discountedPrice, initialPrice ->
                            price.setComparePrice(discountedPrice, initialPrice)
                } ?: run { price.text = null }
            }
        }
        return view
    }
}
