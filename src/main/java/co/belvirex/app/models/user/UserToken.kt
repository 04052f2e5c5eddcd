package co.belvirex.app.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Shopify customer access token of the signed-in user; expiresAt is in epoch milliseconds.
 */
data class UserToken(
    @SerializedName("access_token") @Expose val accessToken: String,
    @SerializedName("expires_at") @Expose val expiresAt: Long
)

/**
 * No token counts as expired, so a signed-out user reads the same as an expired session.
 */
fun UserToken?.isExpired(): Boolean = this == null || expiresAt <= System.currentTimeMillis()
