package co.belvirex.app.utils.repositories.appswitch

import android.content.Context
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.R
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository

/**
 * The apps of the merchant (one per language or region, listed in values/parse.xml) and the one
 * in use. The chosen app id is kept in the preferences; until one is chosen the default app is
 * used.
 */
object AppSwitchRepository : AppSwitchRepositoryInterface {

    private val context: Context
        get() = BelvirexBaseApplication.instance

    /**
     * The ids and titles arrays are paired by position.
     */
    override val applications: List<SwitchableApp>
        get() {
            val ids = context.resources.getStringArray(R.array.app_switch_ids)
            val titles = context.resources.getStringArray(R.array.app_switch_titles)
            return ids.mapIndexed { index, id -> SwitchableApp(id, titles.getOrNull(index)) }
        }

    /**
     * Null when the current app id is not among the listed apps.
     */
    override val currentApplication: SwitchableApp?
        get() {
            val currentAppId = getCurrentAppId()
            return applications.firstOrNull { it.id == currentAppId }
        }

    override val euUnionAppTitle: String
        get() = context.getString(R.string.eu_union_app_title)

    override fun getCurrentAppId(): String = PreferencesHelper.appId ?: context.getString(R.string.default_app_id)

    /**
     * Drops the configuration of the app in use, so the next start loads the chosen app from
     * scratch.
     */
    override fun resetApplication() {
        BelvirexConfiguration.app = null
        BelvirexConfiguration.shop = null
        BelvirexConfiguration.processedMultiBlocks = HashMap()
        MultiCurrencyRepository.resetApplication()
    }
}
