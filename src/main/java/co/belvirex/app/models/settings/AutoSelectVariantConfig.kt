package co.belvirex.app.models.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Without a configuration nothing is selected automatically and no option is excluded.
 */
data class AutoSelectVariantConfig(
    @SerializedName("type") @Expose val type: AutoSelectVariantType = AutoSelectVariantType.NO_CHANGE,
    @SerializedName("excludedOptions") @Expose val excludedOptions: List<String> = emptyList()
) {
    val isNoChangeType: Boolean
        get() = type == AutoSelectVariantType.NO_CHANGE

    val isGalleryChangeType: Boolean
        get() = type == AutoSelectVariantType.GALLERY_CHANGE
}
