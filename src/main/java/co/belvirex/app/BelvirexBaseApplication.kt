/*
 * Application subclass that stores itself in a companion object during onCreate so other code can
 * reach it through instance, then sets up preferences, Sailthru and Bugsnag in that order.
 * Memory-pressure callbacks are passed on to Glide's cache. Talkable is not set up here; callers
 * must invoke setupTalkable themselves.
 */
package co.belvirex.app

import android.app.Application

import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.sailthru.Sailthru

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bumptech.glide.Glide
import com.talkable.sdk.Talkable

class BelvirexBaseApplication : Application() {

    companion object {
        private var application: BelvirexBaseApplication? = null

        private fun setInstance(instance: BelvirexBaseApplication) {
            application = instance
        }

        /**
         * Throws UninitializedPropertyAccessException when read before onCreate has called
         * setInstance.
         */
        val instance: BelvirexBaseApplication
            get() = application ?: throw UninitializedPropertyAccessException("instance")
    }

    override fun onCreate() {
        super.onCreate()

        // Set before the setup helpers run, so they and anything they call can already read
        // instance.
        setInstance(this)

        setupPreferencesHelper()
        setupSailthru()
        setupBugsnag()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // Clear any Glide caches
        Glide.get(this).apply {
            clearMemory()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Trim any Glide caches
        Glide.get(this).apply {
            trimMemory(level)
        }
    }

    fun setupTalkable() {
        Talkable.initialize(this)
    }

    private fun setupPreferencesHelper() {
        PreferencesHelper.initPreference(this)
    }

    private fun setupSailthru() {
        Sailthru.init()
    }

    private fun setupBugsnag() {
        val config = Configuration.load(this)

        // Runs for each error event and adds app metadata under one section; returning true keeps
        // the event for delivery. appId is read when the error happens, so it reflects the app
        // current at that moment.
        config.addOnError { event ->
            event.addMetadata("Belvirex App", "appId", AppSwitchRepository.getCurrentAppId())
            event.addMetadata("Belvirex App", "name", getString(R.string.app_name))
            event.addMetadata("Belvirex App", "internalVersion", "Tasman 1.0.0")
            event.addMetadata("Belvirex App", "appStoreVersion", "4.0 (136)")
            true
        }


        // These fixed values replace whatever version Configuration.load picked up.
        config.appVersion = "2.0.0"
        config.versionCode = 139

        Bugsnag.start(this, config)
    }
}
