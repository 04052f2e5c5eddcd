/*
 * Base class for list holders that inflate a layout into the parent by resource id and give
 * subclasses the row's Context.
 */
package co.belvirex.app.utils.viewholders

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.utils.extensions.inflate

abstract class BaseViewHolder(
    parent: ViewGroup,
    layoutId: Int,
    view: View = parent.inflate(layoutId)
) : RecyclerView.ViewHolder(view) {

    protected val context: Context = itemView.context
}
