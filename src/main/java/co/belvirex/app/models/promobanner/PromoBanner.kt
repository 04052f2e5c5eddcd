package co.belvirex.app.models.promobanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One promo banner: shown on products of the collection handle in include, unless they are also
 * in the one in exclude.
 */
data class PromoBanner(
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("promoType") @Expose val promoType: String? = null,
    @SerializedName("include") @Expose val include: CollectionRule? = null,
    @SerializedName("exclude") @Expose val exclude: CollectionRule? = null,
    @SerializedName("colors") @Expose val colors: Colors? = null,
    @SerializedName("discount") @Expose val discount: Discount? = null
) {
    data class CollectionRule(
        @SerializedName("collectionIncludes") @Expose val collectionIncludes: String? = null
    )

    /**
     * Each colour falls back to its fallback value when it is not set.
     */
    data class Colors(
        @SerializedName("background") @Expose val background: String? = null,
        @SerializedName("backgroundFallback") @Expose val backgroundFallback: String? = null,
        @SerializedName("text") @Expose val text: String? = null,
        @SerializedName("textFallback") @Expose val textFallback: String? = null
    ) {
        val backgroundOrFallback: String?
            get() = background ?: backgroundFallback

        val textOrFallback: String?
            get() = text ?: textFallback
    }

    data class Discount(
        @SerializedName("discountType") @Expose val discountType: String? = null,
        @SerializedName("discount") @Expose val discount: Double? = null
    )
}
