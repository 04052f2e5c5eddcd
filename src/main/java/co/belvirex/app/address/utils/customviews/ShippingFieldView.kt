/*
 * Shows or hides one shipping-form input depending on whether the given address fields contain its
 * type. For the province field it also sets the hint, using a localized name when the label is a
 * known ProvinceFieldType.
 */
package co.belvirex.app.address.utils.customviews

import android.content.Context
import android.util.AttributeSet
import co.belvirex.app.address.utils.enums.ProvinceFieldType
import co.belvirex.app.address.utils.enums.ShippingFieldType
import co.belvirex.app.address.utils.pokos.AddressField
import co.belvirex.app.utils.customviews.InputFieldView
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.visible

internal class ShippingFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputFieldView(context, attrs, defStyleAttr) {

    fun update(fields: List<AddressField>, fieldType: ShippingFieldType) {
        // Only the first field with a matching type is used. When there is no match, or the list
        // is empty, the view is hidden and its hint is left as it was.
        fields.firstOrNull { it.type == fieldType }?.let {
            setHint(fieldType, it)
            binding.root.visible()
        } ?: run {
            binding.root.gone()
        }
    }

    private fun setHint(
        fieldType: ShippingFieldType,
        addressField: AddressField
    ) {
        when (fieldType) {
            ShippingFieldType.PROVINCE -> {
                // A label of "State" gives the state string resource. Any other unknown label, or
                // a null one, falls back to the raw label.
                hint =
                    ProvinceFieldType.from(addressField.label.orEmpty())?.nameRes?.let {
                        context.getString(it)
                    } ?: addressField.label
            }
            else -> Unit
        }
    }
}
