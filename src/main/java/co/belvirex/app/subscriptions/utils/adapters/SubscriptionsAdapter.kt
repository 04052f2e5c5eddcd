package co.belvirex.app.subscriptions.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.subscriptions.R
import co.belvirex.app.subscriptions.databinding.ItemSubscriptionBinding
import co.belvirex.app.subscriptions.databinding.ItemSubscriptionsHeaderBinding
import co.belvirex.app.subscriptions.utils.extensions.imageUrl
import co.belvirex.app.subscriptions.utils.extensions.nextBillingText
import co.belvirex.app.subscriptions.utils.extensions.priceText
import co.belvirex.app.subscriptions.utils.sealeds.SubscriptionListItem
import co.belvirex.app.utils.extensions.setUrlWithOwner

/**
 * The subscriptions under their headers; a tap on a subscription goes to onSubscriptionClicked.
 */
class SubscriptionsAdapter(
    private val onSubscriptionClicked: (Subscription) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<SubscriptionListItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SubscriptionListItem.HEADER) {
            HeaderViewHolder(ItemSubscriptionsHeaderBinding.inflate(inflater, parent, false))
        } else {
            SubscriptionViewHolder(ItemSubscriptionBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SubscriptionListItem.Header -> (holder as HeaderViewHolder).bind(item)
            is SubscriptionListItem.Item -> (holder as SubscriptionViewHolder).bind(item.subscription)
        }
    }

    private class HeaderViewHolder(private val binding: ItemSubscriptionsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: SubscriptionListItem.Header) {
            binding.headerIcon.setImageResource(if (header.isActive) R.drawable.ic_active_subscription else R.drawable.ic_paused_subscription)
            binding.headerLabel.setText(if (header.isActive) co.belvirex.app.R.string.subscriptions_active else co.belvirex.app.R.string.subscriptions_paused)
        }
    }

    private inner class SubscriptionViewHolder(private val binding: ItemSubscriptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(subscription: Subscription) {
            val context = binding.root.context
            binding.image.setUrlWithOwner(context, subscription.imageUrl, co.belvirex.app.R.drawable.image_placeholder)
            binding.itemName.text = subscription.productTitle
            binding.subscriptionPrice.text = subscription.priceText(context)
            binding.nextBilling.text = subscription.nextBillingText(context)
            binding.root.setOnClickListener { onSubscriptionClicked(subscription) }
        }
    }
}
