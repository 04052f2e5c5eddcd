package co.belvirex.app.utils.repositories.soldout

import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.orFalse

/**
 * Sold-out products are hidden unless the theme options ask to show them.
 */
object SoldOutRepository : SoldOutRepositoryInterface {
    override val displaySoldOutProducts: Boolean
        get() = BelvirexConfiguration.themeOptions?.displaySoldOutProducts.orFalse()
}
