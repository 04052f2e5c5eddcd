package co.belvirex.app.utils.extensions

import co.belvirex.app.R
import co.belvirex.app.main.utils.extensions.imageStringToRes
import co.belvirex.app.models.app.App

/**
 * The drawable of the cart icon the theme names, or the plain cart.
 */
val App.cartIcon: Int
    get() = settings?.themeOptions?.cartIcon.imageStringToRes() ?: R.drawable.ic_cart
