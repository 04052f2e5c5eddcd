// Stand-in for Firebase's FirebaseMessaging (the Firebase SDK needs Google Play services).
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

/** Keeps the topics this install is subscribed to in shared preferences. */
class FirebaseMessaging private constructor(private val context: Context) {

    fun subscribeToTopic(topic: String): Task<Void?> = synchronized(this) {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val topics = preferences.getStringSet(KEY_TOPICS, emptySet()).orEmpty() + topic.removePrefix("/topics/")
        preferences.edit().putStringSet(KEY_TOPICS, topics).apply()
        Tasks.forResult(null)
    }

    companion object {
        private const val PREFERENCES = "com.google.firebase.messaging"
        private const val KEY_TOPICS = "topics"

        private val shared by lazy { FirebaseMessaging(FirebaseApp.applicationContext) }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
