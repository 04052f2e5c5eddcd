/*
 * Turns a list of FourSixtyItem rows into three kinds of row, each keyed by a view-type constant.
 * getItemViewType maps the item's subclass to a constant, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills it from the item at that position. A view-all tile carries no
 * data, so it gets its click listener once, when it is created. setFourSixtyItems replaces the
 * list and redraws every row.
 */
package co.belvirex.app.foursixty.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener
import co.belvirex.app.foursixty.utils.sealeds.FourSixtyItem
import co.belvirex.app.foursixty.utils.viewholders.FourSixtyHeaderViewHolder
import co.belvirex.app.foursixty.utils.viewholders.FourSixtyViewHolder
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.viewholders.ViewAllViewHolder

import com.bumptech.glide.RequestManager

/**
 * The posts of a feed, with an optional header and "view all" tile.
 */
class FourSixtyAdapter(
    private val requestManager: RequestManager,
    private val listener: FourSixtyListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View types returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val HEADER = 0
        private const val MODEL = 1
        private const val VIEW_ALL = 2
    }

    private var items: List<FourSixtyItem> = emptyList()

    fun setFourSixtyItems(fourSixtyItems: List<FourSixtyItem>) {
        items = fourSixtyItems
        // Redraws every row; nothing is diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is FourSixtyItem.Header -> HEADER
        is FourSixtyItem.Model -> MODEL
        is FourSixtyItem.ViewAll -> VIEW_ALL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER -> FourSixtyHeaderViewHolder(parent)
        MODEL -> FourSixtyViewHolder(parent, requestManager, listener)
        else -> ViewAllViewHolder(parent).apply {
            itemView.setSafeOnClickListener { listener.onViewAllClicked() }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder at a position was created for the view type of that
        // position's item.
        when (val item = items[position]) {
            is FourSixtyItem.Header -> (holder as FourSixtyHeaderViewHolder).bind(item)
            is FourSixtyItem.Model -> (holder as FourSixtyViewHolder).bind(item)
            is FourSixtyItem.ViewAll -> Unit
        }
    }
}
