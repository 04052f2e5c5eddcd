package co.belvirex.app.models.settings.themeoptions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The product metafield whose value replaces the product title.
 */
data class CustomProductTitle(
    @SerializedName("metafieldNamespace") @Expose val metafieldNamespace: String? = null,
    @SerializedName("metafieldKey") @Expose val metafieldKey: String? = null
)
