package co.belvirex.app.productdetails.models.blocks

/**
 * How a block shows its content: in a screen of its own or unfolded in place. The settings name it in lower case.
 */
enum class DisplayMethod {
    MODAL,
    ACCORDION;

    companion object {
        /**
         * The value with that name in any letter case, or null for a missing or unknown one.
         */
        fun fromString(value: String?): DisplayMethod? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
