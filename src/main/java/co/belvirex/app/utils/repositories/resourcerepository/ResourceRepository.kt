package co.belvirex.app.utils.repositories.resourcerepository

import android.content.Context
import androidx.core.content.ContextCompat
import co.belvirex.app.BelvirexBaseApplication

/**
 * Reads resources through the application, so strings follow the current configuration of the
 * process.
 */
object ResourceRepository : ResourceRepositoryInterface {

    private val context: Context
        get() = BelvirexBaseApplication.instance

    override fun getString(stringRes: Int, vararg formatArgs: Any?): String {
        return if (formatArgs.isEmpty()) context.getString(stringRes) else context.getString(stringRes, *formatArgs)
    }

    override fun getColorInt(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
