package co.belvirex.app.models.settings

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product-page block as configured: its type, the product tags it is shown for, and three
 * sections of settings (metadata, features, vendor) read by key. A missing section, a missing
 * key or a JSON null reads as absent.
 */
data class RawPDPBlock(
    @SerializedName("type") @Expose val type: RawPDPBlockType? = null,
    @SerializedName("tags") @Expose val tags: List<String>? = null,
    @SerializedName("metadata") @Expose val metadata: JsonObject? = null,
    @SerializedName("features") @Expose val features: JsonObject? = null,
    @SerializedName("vendor") @Expose val vendor: JsonObject? = null
) {

    fun getFromMetadata(key: String): String? = metadata.getValue(key)?.asString

    fun getFromMetadataAsFloat(key: String): Float? = metadata.getValue(key)?.asFloat

    fun getFromMetadataAsBoolean(key: String, default: Boolean): Boolean =
        metadata.getValue(key)?.asBoolean ?: default

    fun getFromMetadataAsListOfStrings(key: String): List<String> =
        metadata.getValue(key)?.asJsonArray?.map { it.asString }.orEmpty()

    fun getFromMetadataAsListOfObjects(key: String): List<JsonObject> =
        metadata.getValue(key)?.asJsonArray?.map { it.asJsonObject }.orEmpty()

    fun getFromFeatures(key: String): String? = features.getValue(key)?.asString

    fun getFromFeaturesAsBoolean(key: String, default: Boolean): Boolean =
        features.getValue(key)?.asBoolean ?: default

    fun getFromVendor(key: String): String? = vendor.getValue(key)?.asString

    private fun JsonObject?.getValue(key: String): JsonElement? =
        this?.get(key)?.takeUnless { it.isJsonNull }
}
