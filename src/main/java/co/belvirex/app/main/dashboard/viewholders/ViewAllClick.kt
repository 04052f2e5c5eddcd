package co.belvirex.app.main.dashboard.viewholders

import android.view.View

import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener

/**
 * Click action of a block's "view all" link that opens the whole feed through the listener.
 */
class ViewAllClick(private val listener: FourSixtyListener) : (View) -> Unit {

    override fun invoke(view: View) {
        listener.onViewAllClicked()
    }
}
