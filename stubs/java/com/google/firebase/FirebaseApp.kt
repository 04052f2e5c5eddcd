// Stand-in for Firebase's FirebaseApp (the Firebase SDK needs Google Play services and its init provider).
package com.google.firebase

import android.app.Application
import android.content.Context

/** The running application, which the real SDK takes from its init provider at start. */
internal object FirebaseApp {
    val applicationContext: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
