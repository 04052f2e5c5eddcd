/*
 * Holds the banner text and its text and background color ints.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

data class PromoBannerViewItem(
    val text: String,
    val textColorInt: Int,
    val backgroundColorInt: Int
)
