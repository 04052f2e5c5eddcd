package co.belvirex.app.models.settings.themeoptions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How product titles are shortened: the text after any filterText word is kept, and the first
 * splitOn match becomes a line break.
 */
data class ProductNameFormat(
    @SerializedName("filterText") @Expose val filterText: List<String>? = null,
    @SerializedName("splitOn") @Expose val splitOn: String? = null
)
