/*
 * Shows a title and a row of option names, both fed by sisterProductsSelectorItemObserver, which
 * sets the title and gives the values to a private RecyclerView adapter. A tap on an unselected
 * row sends that row's position in those values to the listener given by setListener. The tap
 * reaches the listener through the lambda the adapter was built with. Taps made before a listener
 * is set do nothing.
 */
package co.belvirex.app.productdetails.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.productdetails.databinding.ViewSisterProductsBinding
import co.belvirex.app.productdetails.utils.listeners.SisterProductClickListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionInlineViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueInlineViewItem
import co.belvirex.app.utils.extensions.setSafeOnClickListener

/**
 * The sister products of a product (e.g. plus, petite) under a title, one tappable name each; the
 * shown product's entry is selected.
 */
class SisterProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as its parent and attaches it, so the title and the list
     * become children of this LinearLayout.
     */
    private val binding = ViewSisterProductsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var listener: SisterProductClickListener? = null

    /**
     * The lambda reads listener when a tap happens, not when the adapter is built, so a listener
     * set later still gets the clicks.
     */
    private val adapter = SisterProductsAdapter { index -> listener?.onSisterProductClicked(index) }

    init {
        binding.recyclerView.adapter = adapter
    }

    fun setListener(listener: SisterProductClickListener) {
        this.listener = listener
    }

    fun sisterProductsSelectorItemObserver(item: ProductOptionInlineViewItem) {
        binding.titleTextView.text = item.name
        adapter.values = item.values
    }

    private class SisterProductsAdapter(
        private val onClick: (Int) -> Unit
    ) : RecyclerView.Adapter<SisterProductsAdapter.ViewHolder>() {

        var values: List<ProductOptionValueInlineViewItem> = emptyList()
            set(value) {
                field = value
                // Every assignment redraws all rows, because the old and new lists are never
                // compared.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

        override fun getItemCount() = values.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val value = values[position]
            holder.textView.apply {
                text = value.name
                // The selected state lets state-based drawables mark the entry. The text colour is
                // also set by hand: the value's own colour when selected, and price_gray
                // otherwise.
                isSelected = value.isSelected
                setTextColor(
                    if (value.isSelected) value.colorInt
                    else ContextCompat.getColor(context, co.belvirex.app.R.color.price_gray)
                )
                setSafeOnClickListener {
                    // The shown product's entry is not a link to itself.
                    val index = holder.adapterPosition
                    // The position is read when the row is tapped, not when it is bound.
                    // NO_POSITION covers a row that is being removed or is not yet laid out.
                    if (index != RecyclerView.NO_POSITION && !values[index].isSelected) onClick(index)
                }
            }
        }

        class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }
}
