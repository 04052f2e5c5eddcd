package co.belvirex.app.main.dashboard.viewholders.singleCollectionCarousel

/**
 * Row kinds of the single-collection carousel: a product, or the trailing "view collection" cell.
 */
enum class SingleCollectionCarouselViewType(val value: Int) {
    ITEM(0),
    MORE(1);

    companion object {
        /**
         * Only values handed out by getItemViewType come back here, so every one has a kind.
         */
        fun fromInt(value: Int): SingleCollectionCarouselViewType = values().first { it.value == value }
    }
}
