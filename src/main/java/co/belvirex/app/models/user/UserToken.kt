package co.belvirex.app.models.user

/**
 * The signed-in customer's access token and the time it stops being valid, in milliseconds since
 * the epoch.
 */
data class UserToken(
    val accessToken: String,
    val expiresAt: Long
)

/**
 * No token counts as expired, so a signed-out user is treated like one whose session ran out.
 */
fun UserToken?.isExpired(): Boolean = this == null || expiresAt <= System.currentTimeMillis()
