package co.belvirex.app.models.settings.themeoptions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A dashboard page that shows one web page instead of blocks.
 */
data class MultipageUrlTakeover(
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("icon") @Expose val icon: String? = null
)
