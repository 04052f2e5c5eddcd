package co.belvirex.app.models.storelocator

/**
 * A shop of the merchant where orders can be picked up, from the Parse "StoreLocator" class.
 */
data class StoreLocator(
    val id: String,
    val name: String,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val province: String?,
    val zip: String?,
    val phone: String?,
    val hours: String?,
    val isTemporarilyClosed: Boolean,
    val latitude: Double,
    val longitude: Double
) {

    /** "City, ST 12345", leaving out what the store lacks. */
    val cityLine: String
        get() = listOfNotNull(city, listOfNotNull(province, zip).joinToString(" ").ifBlank { null }).joinToString(", ")

    val address: String
        get() = listOfNotNull(address1, address2, cityLine.ifBlank { null }).joinToString(", ")
}
