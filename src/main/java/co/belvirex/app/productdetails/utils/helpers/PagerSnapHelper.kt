package co.belvirex.app.productdetails.utils.helpers

import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a carousel one page at a time and reports the page it settles on. A position set with
 * setPositionToIgnoreChange (a scroll made by the code) is not reported once.
 */
class PagerSnapHelper(
    private val onPositionChanged: ((Int) -> Unit)? = null
) : androidx.recyclerview.widget.PagerSnapHelper() {

    private var positionToIgnore: Int? = null
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val position = findSnapView(layoutManager)?.let(layoutManager::getPosition) ?: return

            if (position == positionToIgnore) {
                positionToIgnore = null
            } else {
                onPositionChanged?.invoke(position)
            }
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    fun setPositionToIgnoreChange(position: Int) {
        positionToIgnore = position
    }
}
