/*
 * Works on the category list it was given, drawing one holder per category. updateCategory finds a
 * category with indexOf, which compares by equals, so the category passed in must be equal to one
 * in that list. The check boxes change nothing themselves; the next bind reads each filter's
 * isSelected.
 */
package co.belvirex.app.collection.utils.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.collection.R
import co.belvirex.app.collection.modules.filters.FilterViewModel
import co.belvirex.app.models.settings.FilterCategory
import co.belvirex.app.utils.extensions.inflate

/**
 * The filter categories of the filter dialog, each a title over a check box per filter; a tap
 * toggles the filter in the view model, which then asks for its category to be redrawn.
 */
class FilterCategoryAdapter(
    private val categories: ArrayList<FilterCategory>,
    private val viewModel: FilterViewModel
) : RecyclerView.Adapter<FilterCategoryAdapter.FilterCategoryViewHolder>() {

    fun updateCategory(category: FilterCategory) {
        val index = categories.indexOf(category)
        // A category not in the list is ignored.
        if (index != -1) notifyItemChanged(index)
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterCategoryViewHolder(parent.inflate(R.layout.item_filter_category))

    override fun onBindViewHolder(holder: FilterCategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    inner class FilterCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleLabel = view.findViewById<TextView>(R.id.titleLabel)
        private val filtersLayout = view.findViewById<LinearLayout>(R.id.filtersLayout)

        fun bind(category: FilterCategory) {
            titleLabel.text = category.title
            // Every bind rebuilds the check boxes from scratch, so a recycled holder never keeps
            // the boxes of the category it showed before.
            filtersLayout.removeAllViews()
            category.filters.forEach { filter ->
                filtersLayout.addView(CheckBox(itemView.context).apply {
                    text = filter.title
                    isChecked = filter.isSelected
                    // A click only reports the filter; what stays checked is decided by isSelected
                    // when the category is next bound.
                    setOnClickListener { viewModel.onFilterClick(filter) }
                })
            }
        }
    }
}
