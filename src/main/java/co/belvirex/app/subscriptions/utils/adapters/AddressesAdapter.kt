package co.belvirex.app.subscriptions.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.recharge.RechargeAddress
import co.belvirex.app.subscriptions.R
import co.belvirex.app.subscriptions.databinding.ItemAddressBinding

/**
 * The customer's addresses, the selected one checked: a tap selects an address, Edit edits it.
 */
class AddressesAdapter(
    private val onAddressSelected: (RechargeAddress) -> Unit,
    private val onEditAddress: (RechargeAddress) -> Unit
) : RecyclerView.Adapter<AddressesAdapter.AddressViewHolder>() {

    var addresses: List<RechargeAddress> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedAddressId: Long? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = addresses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressViewHolder(ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) = with(holder.binding) {
        val address = addresses[position]
        addressLabel.text = address.formatted
        selectionStatusIcon.setImageResource(if (address.id == selectedAddressId) R.drawable.ic_checkmark_blue else R.drawable.ic_checkmark_empty)
        shippingAddressLayout.setOnClickListener { onAddressSelected(address) }
        editAddressButton.setOnClickListener { onEditAddress(address) }
    }

    class AddressViewHolder(val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root)
}
