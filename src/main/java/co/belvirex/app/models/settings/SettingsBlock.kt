package co.belvirex.app.models.settings

import co.belvirex.app.models.foursixty.FourSixtyModel
import co.belvirex.app.utils.pokos.CountdownTimerData
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.shopify.buy3.Storefront

/**
 * One dashboard block. The configured fields come from the app settings; the content fields
 * (collections, products, feed models, timer) are filled in when the block is loaded, and Gson
 * leaves them out.
 */
class SettingsBlock {
    @SerializedName("type") @Expose var type: String? = null
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("imageSrc") @Expose var imageSrc: String? = null
    @SerializedName("imageFill") @Expose var imageFill: Boolean = true
    @SerializedName("multiplier") @Expose var multiplier: Float? = null
    @SerializedName("videoSource") @Expose var videoSource: String? = null
    @SerializedName("webviewUrl") @Expose var webviewUrl: String? = null
    @SerializedName("placeholder") @Expose var placeholder: String? = null
    @SerializedName("showBarcodeScanner") @Expose var showBarcodeScanner: Boolean = false
    @SerializedName("showPhotoSearch") @Expose var showPhotoSearch: Boolean = false
    @SerializedName("isVendorEnabled") @Expose var isVendorEnabled: Boolean = false
    @SerializedName("overlays") @Expose var overlays: Boolean? = null
    @SerializedName("hideTitles") @Expose var hideTitles: Boolean? = null
    /** The Shopify collection ids the block shows, in order. */
    @SerializedName("collections") @Expose var collections: List<String>? = null
    /** When a countdown_timer block's countdown ends, as an ISO-8601 instant. */
    @SerializedName("endDate") @Expose var endDate: String? = null

    @Transient var collectionsObjects: List<Storefront.Collection> = emptyList()
    @Transient var fourSixtyModels: List<FourSixtyModel> = emptyList()
    @Transient var recentlyViewedProducts: List<ProductWithVariantId> = emptyList()
    @Transient var countdownTimerData: CountdownTimerData? = null
}
