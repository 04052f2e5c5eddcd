package co.belvirex.app.utils.listeners

import android.view.View
import android.widget.AdapterView

/**
 * A spinner selection listener that passes on the selected position and item; clearing the
 * selection is ignored.
 */
class SimpleOnItemSelectedListener(
    private val listener: (position: Int, selectedItem: Any?) -> Unit
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        listener(position, parent?.getItemAtPosition(position))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
