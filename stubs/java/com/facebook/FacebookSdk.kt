// Stand-in for the Facebook SDK's FacebookSdk (facebook-core cannot run without its servers and init provider).
package com.facebook

import android.app.Application
import android.content.Context

/**
 * The SDK's settings. The application context is the running application, which the real SDK
 * takes from its init provider at start.
 */
object FacebookSdk {

    private var autoLogAppEventsEnabled = false
    private var advertiserIDCollectionEnabled = false

    @JvmStatic
    fun getApplicationContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    fun setAutoLogAppEventsEnabled(enabled: Boolean) {
        autoLogAppEventsEnabled = enabled
    }

    @JvmStatic
    fun setAdvertiserIDCollectionEnabled(enabled: Boolean) {
        advertiserIDCollectionEnabled = enabled
    }
}
