package co.belvirex.app.utils.repositories.resourcerepository

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

interface ResourceRepositoryInterface {
    /**
     * Formats the string with the given arguments, as Context.getString does.
     */
    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any?): String

    @ColorInt
    fun getColorInt(@ColorRes colorRes: Int): Int
}
