// Stand-in for the Kustomer SDK's Kustomer (com.kustomer.kustomersdk is not served).
package com.kustomer.kustomersdk

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Holds the organisation's API key and opens the support chat for it. */
object Kustomer {

    internal var apiKey: String? = null
        private set

    /** apiKey is a platform type in the Java SDK, so Kotlin callers may hand over a nullable key. */
    @JvmStatic
    fun init(context: Context, apiKey: String?) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun showSupport(activity: Activity) {
        activity.startActivity(Intent(activity, KustomerChatActivity::class.java))
    }
}
