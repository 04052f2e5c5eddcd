// Stand-in for Play services' Smart Lock for Passwords client (Credentials, CredentialsClient,
// CredentialRequest, CredentialRequestResponse; play-services-auth needs Google Play services).
package com.google.android.gms.auth.api.credentials

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Credentials {
    @JvmStatic
    fun getClient(activity: Activity): CredentialsClient = CredentialsClient(activity.applicationContext)
}

/** Which saved sign-ins a request asks for. */
class CredentialRequest private constructor(val isPasswordLoginSupported: Boolean) {
    class Builder {
        private var passwordLoginSupported = false

        fun setPasswordLoginSupported(supported: Boolean) = apply { passwordLoginSupported = supported }

        fun build() = CredentialRequest(passwordLoginSupported)
    }
}

/** The saved sign-in a request found, or null when there is none to sign in with. */
class CredentialRequestResponse internal constructor(val credential: Credential?)

/**
 * The device's saved sign-in for this app, kept in the app's own preferences: one credential,
 * and whether it may sign in by itself.
 */
class CredentialsClient internal constructor(context: Context) {

    private val preferences = context.getSharedPreferences("smart_lock", Context.MODE_PRIVATE)

    fun request(request: CredentialRequest): Task<CredentialRequestResponse> {
        val id = preferences.getString(ID, null)
        val credential = if (request.isPasswordLoginSupported && id != null && preferences.getBoolean(AUTO_SIGN_IN, true)) {
            Credential.Builder(id).setPassword(preferences.getString(PASSWORD, null)).build()
        } else null
        return Tasks.forResult(CredentialRequestResponse(credential))
    }

    fun save(credential: Credential): Task<Void?> {
        preferences.edit().putString(ID, credential.id).putString(PASSWORD, credential.password)
            .putBoolean(AUTO_SIGN_IN, true).apply()
        return Tasks.forResult(null)
    }

    fun delete(credential: Credential): Task<Void?> {
        if (preferences.getString(ID, null) == credential.id) preferences.edit().clear().apply()
        return Tasks.forResult(null)
    }

    fun disableAutoSignIn(): Task<Void?> {
        preferences.edit().putBoolean(AUTO_SIGN_IN, false).apply()
        return Tasks.forResult(null)
    }

    private companion object {
        const val ID = "id"
        const val PASSWORD = "password"
        const val AUTO_SIGN_IN = "auto_sign_in"
    }
}
