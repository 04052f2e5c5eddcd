/*
 * Shows a filter picker dialog over an activity and routes its buttons to a shared
 * FilterViewModel. The activity observes the category list, which rebuilds the list adapter, and
 * single-category change events, which refresh that one category. Apply passes the current
 * selection to the caller as a FilterQuery. Clear unselects everything while keeping the dialog
 * open. Cancel closes it without changes. The observers are removed when the dialog is dismissed.
 */
package co.belvirex.app.collection.modules.filters

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.collection.R
import co.belvirex.app.collection.models.FilterQuery
import co.belvirex.app.collection.utils.adapters.FilterCategoryAdapter
import co.belvirex.app.collection.utils.pokos.FilterDialogData
import co.belvirex.app.models.settings.FilterCategory
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.R as BaseR

internal class FilterDialog(
    private val context: AppCompatActivity,
    private val applyFilters: (FilterQuery) -> Unit,
    private val filterDialogData: FilterDialogData,
) {
    /**
     * This stays null until the first category list arrives, and it is replaced on every later
     * list.
     */
    private var adapter: FilterCategoryAdapter? = null

     /**
      * The ViewModel is scoped to the activity, so every FilterDialog in that activity shares one
      * instance. Each dialog's first access calls init again, which resets that instance to this
      * dialog's data.
      */
     internal val viewModel: FilterViewModel by lazy {
        ViewModelProvider(context).get(FilterViewModel::class.java).apply {
            init(filterDialogData)
        }
    }

    private val view = context.inflate(R.layout.filter_layout)

    private val dialog = AlertDialog.Builder(context)
        .setTitle(context.getString(BaseR.string.filter).uppercase())
        .setView(view)
        .setPositiveButton(BaseR.string.apply) { _, _ -> viewModel.applyFilters(applyFilters) }
        .setNegativeButton(android.R.string.cancel, null)
        .setNeutralButton(BaseR.string.clear, null)
        .create().apply {
            // The neutral button clears the selection without dismissing the dialog
            setOnShowListener {
                // getButton only returns the button after the dialog is shown, so the click
                // handler is set here. Replacing the handler also stops the default dismissal.
                getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
                    viewModel.clearFilters()
                }
            }
            // The observers are the activity's, so each dialog removes its own once it is gone.
            setOnDismissListener {
                viewModel.filterCategoriesLiveData.removeObservers(this@FilterDialog.context)
                viewModel.updateCategoryEvent.removeObservers(this@FilterDialog.context)
            }
        }
        .apply {
            // The window is available once create() has returned, so the background can be set
            // here.
            window?.setBackgroundDrawableResource(R.drawable.white_corner_bg)
        }

    init{
        // This runs after view and dialog are initialized, because property initializers and init
        // blocks run in declaration order.
        setupObservers(context)
    }

    fun show(){
        dialog.show()
    }

    private fun setupObservers(context: AppCompatActivity) {
        // Reading viewModel here triggers the lazy init, which posts the category list that this
        // observer then receives.
        context.setupObserver(viewModel.filterCategoriesLiveData to this::onCategoriesChange)
        context.setupObserver(viewModel.updateCategoryEvent to this::onUpdateCategoryEvent)
    }

    private fun onCategoriesChange(categories: List<FilterCategory>) {
        // ArrayList copies only the list. The FilterCategory objects stay shared with the
        // ViewModel, so toggles made through the adapter change the ViewModel's data directly.
        adapter = FilterCategoryAdapter(ArrayList(categories), viewModel)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    private fun onUpdateCategoryEvent(category: FilterCategory) {
        // This does nothing if no category list has arrived yet.
        adapter?.updateCategory(category)
    }

}
