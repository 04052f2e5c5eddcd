package co.belvirex.app.foursixty.utils.sealeds

import co.belvirex.app.models.foursixty.FourSixtyModel

/**
 * The rows of a feed list. A Model without a multiplier shows its image square.
 */
sealed class FourSixtyItem {
    class Header(val title: String) : FourSixtyItem()
    class Model(val model: FourSixtyModel, val multiplier: Float? = null) : FourSixtyItem()
    class ViewAll : FourSixtyItem()
}
