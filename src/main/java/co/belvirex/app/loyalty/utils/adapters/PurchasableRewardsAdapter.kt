/*
 * Adapter for the rewards that can be bought. The dialog sets rewards and balance from LiveData,
 * and each setter rebinds every row.
 */
package co.belvirex.app.loyalty.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.loyalty.databinding.ItemPurchasableRewardBinding
import co.belvirex.app.loyalty.models.LoyaltyReward
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible

/**
 * The rewards to buy with points; those costing more than the balance show a lock.
 */
class PurchasableRewardsAdapter(
    private val onRewardClicked: (LoyaltyReward) -> Unit
) : RecyclerView.Adapter<PurchasableRewardsAdapter.ViewHolder>() {

    var rewards: List<LoyaltyReward> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var balance: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = rewards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPurchasableRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reward = rewards[position]
        with(holder.binding) {
            rewardNameTextView.text = reward.name
            descriptionTextView.text = reward.description
            // Example: a 500-point reward is locked with a balance of 499 and unlocked with 500.
            // This matches onRewardClicked, which buys when the missing points come to 0.
            lockImageView.setVisible(reward.points > balance)
            // Locked rows still react to taps, so the view model can tell how many points are
            // missing.
            rootLayout.setSafeOnClickListener { onRewardClicked(reward) }
        }
    }

    class ViewHolder(val binding: ItemPurchasableRewardBinding) : RecyclerView.ViewHolder(binding.root)
}
