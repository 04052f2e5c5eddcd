/*
 * Callback given the province name a user picked from the list.
 */
package co.belvirex.app.address.utils.listeners

interface ProvinceClickListener {
    fun onProvinceClicked(province: String)
}
