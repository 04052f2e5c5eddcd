package co.belvirex.app.subscriptions.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.subscriptions.R
import co.belvirex.app.subscriptions.databinding.ItemSubscriptionBinding
import co.belvirex.app.subscriptions.databinding.ItemSubscriptionsHeaderBinding
import co.belvirex.app.subscriptions.utils.extensions.imageUrl
import co.belvirex.app.subscriptions.utils.extensions.nextBillingText
import co.belvirex.app.subscriptions.utils.extensions.priceText
import co.belvirex.app.subscriptions.utils.sealeds.SubscriptionListItem
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.R as BaseR

/**
 * The subscriptions under their headers; a tapped subscription goes to onSubscriptionClicked.
 */
class SubscriptionsAdapter(
    private val onSubscriptionClicked: (Subscription) -> Unit
) : RecyclerView.Adapter<SubscriptionsAdapter.BindingViewHolder>() {

    var items: List<SubscriptionListItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is SubscriptionListItem.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(
            if (viewType == 0) ItemSubscriptionsHeaderBinding.inflate(inflater, parent, false)
            else ItemSubscriptionBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        when (val item = items[position]) {
            is SubscriptionListItem.Header -> with(binding as ItemSubscriptionsHeaderBinding) {
                headerIcon.setImageResource(if (item.isActive) R.drawable.ic_active_subscription else R.drawable.ic_paused_subscription)
                headerLabel.setText(if (item.isActive) BaseR.string.subscriptions_active else BaseR.string.subscriptions_paused)
            }
            is SubscriptionListItem.Item -> with(binding as ItemSubscriptionBinding) {
                image.setUrlWithOwner(context, item.subscription.imageUrl, BaseR.drawable.image_placeholder)
                itemName.text = item.subscription.productTitle
                subscriptionPrice.text = item.subscription.priceText(context)
                nextBilling.text = item.subscription.nextBillingText(context)
                root.setOnClickListener { onSubscriptionClicked(item.subscription) }
            }
        }
    }

    class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
