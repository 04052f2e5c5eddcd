package co.belvirex.app.loyalty.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.loyalty.databinding.ItemUnclaimedRewardBinding
import co.belvirex.app.loyalty.models.LoyaltyReward

/**
 * The rewards bought and not used yet, with their codes; the one to apply is selected.
 */
class UnclaimedRewardsAdapter(
    private val onRewardClicked: (LoyaltyReward) -> Unit
) : RecyclerView.Adapter<UnclaimedRewardsAdapter.ViewHolder>() {

    var rewards: List<LoyaltyReward> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedReward: LoyaltyReward? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = rewards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemUnclaimedRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reward = rewards[position]
        with(holder.binding) {
            rewardNameTextView.text = reward.name
            descriptionTextView.text = reward.code
            // Rewards with the same code (one reward bought twice) are selected together; either applies it.
            rootLayout.isSelected = reward.code == selectedReward?.code
            rootLayout.setOnClickListener { onRewardClicked(reward) }
        }
    }

    class ViewHolder(val binding: ItemUnclaimedRewardBinding) : RecyclerView.ViewHolder(binding.root)
}
