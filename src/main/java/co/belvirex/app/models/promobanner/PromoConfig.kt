package co.belvirex.app.models.promobanner

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * The promo banners of an app. They are kept as the raw JSON maps, which are sent on to the
 * cart discount service, and read as PromoBanner on each access.
 */
data class PromoConfig(
    @SerializedName("promoBanners") @Expose val promoBannersRaw: List<HashMap<String, Any>>? = null
) {
    val promoBanners: List<PromoBanner>?
        get() = promoBannersRaw?.let { raw ->
            val gson = Gson()
            gson.fromJson(gson.toJsonTree(raw), object : TypeToken<List<PromoBanner>>() {}.type)
        }
}
