package co.belvirex.app.productdetails.utils.listeners

/**
 * A tap on one of the sister products (e.g. plus, petite) listed on a product page, by position.
 */
interface SisterProductClickListener {
    fun onSisterProductClicked(index: Int)
}
