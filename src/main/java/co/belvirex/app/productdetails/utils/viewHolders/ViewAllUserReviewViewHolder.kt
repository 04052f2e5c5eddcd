/*
 * Inflates the given layout as a tappable row whose whole view runs viewAllAction when clicked.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setSafeOnClickListener

class ViewAllUserReviewViewHolder(viewAllAction: () -> Unit, parent: ViewGroup, layoutRes: Int) : RecyclerView.ViewHolder(parent.inflate(layoutRes)) {

    /**
     * The listener is attached once at creation, not per bind.
     */
    init {
        itemView.setSafeOnClickListener { viewAllAction() }
    }
}
