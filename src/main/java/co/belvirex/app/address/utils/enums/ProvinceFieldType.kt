/*
 * Maps the exact labels "State" and "Province" to string resources. from matches case-sensitively
 * and returns null for any other label.
 */
package co.belvirex.app.address.utils.enums

import androidx.annotation.StringRes
import co.belvirex.app.R

enum class ProvinceFieldType(
    val label: String,
    @StringRes val nameRes: Int
) {
    STATE("State", R.string.state),
    PROVINCE("Province", R.string.province);

    companion object {
        private val map = values().associateBy(ProvinceFieldType::label)
        fun from(label: String) = map[label]
    }
}
