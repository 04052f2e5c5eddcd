package co.belvirex.app.models.recharge

import com.google.gson.annotations.SerializedName

/**
 * A customer's address at Recharge, where subscriptions are shipped. A new address has no id.
 */
data class RechargeAddress(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("address1") val address1: String? = null,
    @SerializedName("address2") val address2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("province") val province: String? = null,
    @SerializedName("zip") val zip: String? = null,
    @SerializedName("country") val country: String? = null
) {
    /**
     * The address as it is written on a parcel, its blank parts left out.
     */
    val formatted: String
        get() = listOf(
            listOfNotNull(firstName, lastName).joinToString(" "),
            listOfNotNull(address1, address2).filter { it.isNotBlank() }.joinToString(", "),
            listOfNotNull(city, province, zip).filter { it.isNotBlank() }.joinToString(", "),
            country
        ).filterNot { it.isNullOrBlank() }.joinToString("\n")
}
