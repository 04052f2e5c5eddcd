// Stand-in for Firebase's FirebaseInstanceId (the Firebase SDK needs Google Play services).
package com.google.firebase.iid

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.SecureRandom

/**
 * The instance id and registration token of this install: made once from random bytes and kept in
 * shared preferences, so every later call gives the same pair.
 */
class FirebaseInstanceId private constructor(private val context: Context) {

    val instanceId: Task<InstanceIdResult>
        get() = synchronized(this) {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val id = preferences.getString(KEY_ID, null) ?: randomString(8)
            val token = preferences.getString(KEY_TOKEN, null) ?: "$id:${randomString(105)}"
            preferences.edit().putString(KEY_ID, id).putString(KEY_TOKEN, token).apply()
            Tasks.forResult(InstanceIdResult(token))
        }

    private fun randomString(bytes: Int): String {
        val random = ByteArray(bytes).also { SecureRandom().nextBytes(it) }
        return Base64.encodeToString(random, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    companion object {
        private const val PREFERENCES = "com.google.android.gms.appid"
        private const val KEY_ID = "instance_id"
        private const val KEY_TOKEN = "token"

        private val shared by lazy { FirebaseInstanceId(FirebaseApp.applicationContext) }

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = shared
    }
}
