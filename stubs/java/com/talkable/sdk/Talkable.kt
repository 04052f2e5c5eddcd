// Stand-in for the Talkable SDK's Talkable (com.github.talkable:android-sdk is not served).
package com.talkable.sdk

import android.app.Activity
import android.app.Application

/** Holds the application the referral offers are shown for, and counts the tracked app opens. */
object Talkable {

    internal var application: Application? = null
        private set

    /** App opens tracked since the process started; Talkable would report each one. */
    var trackedAppOpens: Int = 0
        private set

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun trackAppOpen(activity: Activity) {
        if (application == null) initialize(activity.application)
        trackedAppOpens++
    }
}
