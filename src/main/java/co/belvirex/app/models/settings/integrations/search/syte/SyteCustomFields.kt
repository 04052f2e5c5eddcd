package co.belvirex.app.models.settings.integrations.search.syte

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * syteImageLandingPage is the image shown on the photo search screen.
 */
data class SyteCustomFields(
    @SerializedName("syteImageLandingPage") @Expose val syteImageLandingPage: String? = null
)
