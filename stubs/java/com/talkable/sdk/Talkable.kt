// Stand-in for the Talkable SDK's Talkable (com.github.talkable:android-sdk is not served).
package com.talkable.sdk

import android.app.Application

/** Holds the application the referral offers are shown for. */
object Talkable {

    internal var application: Application? = null
        private set

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }
}
