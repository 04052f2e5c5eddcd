/*
 * Finds view items of a reified type in a list: the first match as a value, the first match with
 * its index through a callback, or every match with its index.
 */
package co.belvirex.app.productdetails.utils.extensions

import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem

internal inline fun <reified T> List<PDPBlockViewItem>.getBlock(): T? {
    return find { it is T }?.let {
        it as T
    }
}

/**
 * Calls back at most once, and never when no item is a T.
 */
internal inline fun <reified T : PDPBlockViewItem> List<PDPBlockViewItem>.getBlockWithIndex(callback: (T, Int) -> Unit) {
    val index = indexOfFirst { it is T }
    if (index != -1) {
        val block = this[index] as? T
        block?.let {
            callback(it, index)
        }
    }
}

/**
 * Calls back once per matching item, in list order, with that item's index.
 */
internal inline fun <reified T : PDPBlockViewItem> List<PDPBlockViewItem>.getBlocksWithIndex(callback: (T, Int) -> Unit) {
    forEachIndexed { index, item ->
        if (item is T) {
            callback(item, index)
        }
    }
}
