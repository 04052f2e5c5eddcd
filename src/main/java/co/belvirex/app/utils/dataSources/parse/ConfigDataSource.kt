package co.belvirex.app.utils.dataSources.parse

import android.content.Context
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.R

/**
 * The Parse server the app talks to, as set in the app resources (values/parse.xml).
 */
object ConfigDataSource : ConfigDataSourceInterface {

    private val context: Context
        get() = BelvirexBaseApplication.instance

    override fun getParseApplicationId(): String = context.getString(R.string.parse_application_id)

    override fun getParseServer(): String = context.getString(R.string.parse_server)
}
