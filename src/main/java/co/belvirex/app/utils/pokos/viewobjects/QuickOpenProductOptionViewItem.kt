package co.belvirex.app.utils.pokos.viewobjects

/**
 * One option of the product in the quick-open sheet (e.g. "Size") with its values.
 */
data class QuickOpenProductOptionViewItem(
    val name: String,
    val values: List<QuickOpenProductOptionValueViewItem>
)
