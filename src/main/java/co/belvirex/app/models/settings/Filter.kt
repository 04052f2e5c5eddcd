package co.belvirex.app.models.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One collection filter: its label, an optional image, and the product tag it filters on.
 * isSelected is the user's current choice and is not part of the configuration.
 */
class Filter(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("image") @Expose val image: String? = null,
    @SerializedName("tag") @Expose val tag: String? = null
) {
    @Transient var isSelected: Boolean = false
}
