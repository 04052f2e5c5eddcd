/*
 * Returns the first block in the list whose runtime type is T, or null.
 */
package co.belvirex.app.productdetails.utils.extensions

import co.belvirex.app.productdetails.models.blocks.PDPBlock

internal inline fun <reified T> List<PDPBlock>.getBlock(): T? {
    return find { it is T }?.let {
        it as T
    }
}
