package co.belvirex.app.models.settings.themeoptions

import co.belvirex.app.utils.enums.colorrelatedproducts.DisplayNameType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How a related (colour) product is named in the product options.
 */
data class RelatedProductsConfig(
    @SerializedName("displayName") @Expose val displayName: DisplayName? = null
) {
    /**
     * The name comes from the option called optionName or from the title, as type says, cut to
     * the first match of regex when one is set.
     */
    data class DisplayName(
        @SerializedName("type") @Expose val type: DisplayNameType? = null,
        @SerializedName("optionName") @Expose val optionName: String? = null,
        @SerializedName("regex") @Expose val regex: String? = null
    )
}
