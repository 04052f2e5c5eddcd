package co.belvirex.app.utils.pokos.viewobjects

/**
 * One value of an option in the quick-open sheet, whether it is the selected one and whether a
 * variant with it can be bought.
 */
data class QuickOpenProductOptionValueViewItem(
    val name: String,
    val isSelected: Boolean,
    val isAvailableForPurchase: Boolean
)
