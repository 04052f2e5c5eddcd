package co.belvirex.app.address.utils.pokos

import co.belvirex.app.address.utils.enums.ShippingFieldType

/**
 * A field the address of a country has; label names it where countries differ ("State",
 * "Province").
 */
data class AddressField(val type: ShippingFieldType, val label: String? = null)
