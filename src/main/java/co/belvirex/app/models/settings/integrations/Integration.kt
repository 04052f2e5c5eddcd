package co.belvirex.app.models.settings.integrations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One third-party integration of an app, named by name ("klaviyo", "sailthru", "kustomer", ...).
 * key is the vendor key it is set up with, when it needs one.
 */
open class Integration {
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("enabled") @Expose var enabled: Boolean = false
    @SerializedName("key") @Expose var key: String? = null
}
