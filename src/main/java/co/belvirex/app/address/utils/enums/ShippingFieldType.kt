package co.belvirex.app.address.utils.enums

/**
 * The fields of an address form, in the order the form shows them.
 */
enum class ShippingFieldType {
    FIRST_NAME,
    LAST_NAME,
    ADDRESS1,
    ADDRESS2,
    CITY,
    COUNTRY,
    PROVINCE,
    ZIP,
    PHONE
}
