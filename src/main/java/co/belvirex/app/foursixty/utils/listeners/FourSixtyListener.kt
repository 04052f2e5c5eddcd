package co.belvirex.app.foursixty.utils.listeners

import co.belvirex.app.models.foursixty.FourSixtyProduct

interface FourSixtyListener {
    fun onProductClicked(product: FourSixtyProduct)

    /**
     * Only lists that end in a "view all" tile call this.
     */
    fun onViewAllClicked() {}
}
