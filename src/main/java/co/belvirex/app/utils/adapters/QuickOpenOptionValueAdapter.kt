/*
 * RecyclerView adapter that lists the values of one product option on the quick-open product
 * screen. Assigning productOption replaces the whole data set and redraws every row. Both the row
 * count and each bound row read that option's values list by position. Taps on a row go to the
 * view model along with the owning option. Available and unavailable values are sent to separate
 * view model handlers.
 */
package co.belvirex.app.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.modules.quickopenproduct.QuickOpenProductViewModel
import co.belvirex.app.utils.extensions.orZero
import co.belvirex.app.utils.helpers.safeLet
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionViewItem
import co.belvirex.app.utils.viewholders.ProductOptionValueViewHolder

class QuickOpenOptionValueAdapter(
    private val viewModel: QuickOpenProductViewModel
): RecyclerView.Adapter<ProductOptionValueViewHolder>() {

    var productOption: QuickOpenProductOptionViewItem? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductOptionValueViewHolder {
        return ProductOptionValueViewHolder(parent)
    }

    override fun getItemCount() = productOption?.values?.size.orZero()

    override fun onBindViewHolder(viewHolder: ProductOptionValueViewHolder, position: Int) {
        // Copying the mutable property into a local means the whole bind reads it once. The option
        // handed to both callbacks is then the same one the value was taken from, even if
        // productOption is reassigned later.
        val productOption = productOption
        val productOptionValue = productOption?.values?.get(position)

        safeLet(productOption, productOptionValue) {
            productOption, productOptionValue ->

            viewHolder.bind(
                productOptionValue = productOptionValue,
                selectionCallback = { viewModel.onProductOptionValueClicked(productOption, it) },
                unavailableSelectionCallback = { viewModel.onUnavailableOptionValueClicked(productOption, it) }
            )
        }
    }
}
