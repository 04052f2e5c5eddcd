package co.belvirex.app.address.modules.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.belvirex.app.R
import co.belvirex.app.address.utils.enums.ShippingFieldType
import co.belvirex.app.address.utils.pokos.AddressField
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface

import com.google.gson.JsonObject
import com.shopify.buy3.Storefront

import java.util.Locale

/**
 * The checkout's shipping address, or its billing address: the fields the chosen country has, the
 * required ones checked before the address goes to the checkout. The shipping address goes to the
 * shop, which answers with the rates for it; the billing address is kept for the payment. The
 * repository's callbacks may come from any thread, so their results are posted.
 */
class AddressViewModel(
    private val checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository,
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository
) : ViewModel() {

    var isBilling = false

    val fieldsLiveData = MutableLiveData<List<AddressField>>()
    val provincesLiveData = MutableLiveData<Int?>()
    val missingFieldsLiveEvent = SingleLiveEvent<List<ShippingFieldType>>()
    val errorLiveEvent = SingleLiveEvent<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val savedLiveEvent = SingleLiveEvent<Unit>()

    /**
     * The address to edit, null while there is none.
     */
    val address: CheckoutAddress?
        get() = (if (isBilling) checkoutRepository.billingAddressLiveData else checkoutRepository.shippingAddressLiveData).value

    /**
     * Every country's fields, and the state or province where the country has them, with the
     * list to pick one from.
     */
    fun onCountryChanged(country: String) {
        val province = PROVINCES[countryCode(country)]
        fieldsLiveData.value = ShippingFieldType.values().filter { it != ShippingFieldType.PROVINCE }.map { AddressField(it) } +
            listOfNotNull(province?.let { AddressField(ShippingFieldType.PROVINCE, it.first) })
        provincesLiveData.value = province?.second
    }

    fun save(values: Map<ShippingFieldType, String>) {
        val shown = fieldsLiveData.value.orEmpty().map { it.type }
        val missing = REQUIRED.filter { it in shown && values[it].isNullOrBlank() }.toMutableList()
        val countryCode = countryCode(values[ShippingFieldType.COUNTRY])
        if (ShippingFieldType.COUNTRY !in missing &&
            (countryCode == null || !isBilling && !checkoutRepository.validateShippingCountry(countryCode))) {
            missing += ShippingFieldType.COUNTRY
        }
        if (missing.isNotEmpty()) return missingFieldsLiveEvent.setValue(missing)

        val address = CheckoutAddress(Storefront.MailingAddress(JsonObject().apply {
            JSON_NAMES.forEach { (type, name) -> values[type]?.takeIf { it.isNotBlank() }?.let { addProperty(name, it) } }
        }))
        if (isBilling) {
            checkoutRepository.updateBillingAddress(address)
            return savedLiveEvent.call()
        }
        loadingLiveData.value = true
        val saved = { _: Any? -> loadingLiveData.postValue(false); savedLiveEvent.postValue(Unit) }
        val failure = { exception: Exception ->
            loadingLiveData.postValue(false)
            errorLiveEvent.postValue(exception.message?.takeIf { it.isNotBlank() } ?: resourceRepository.getString(R.string.default_error_message))
        }
        // The billing address follows the shipping one until the customer gives another.
        if (checkoutRepository.billingAddressLiveData.value == null || checkoutRepository.isBillingEqualsShipping) {
            checkoutRepository.updateShippingAndBillingAddress(address, { saved(null) }, failure)
        } else {
            checkoutRepository.updateShippingAddress(address, saved, failure)
        }
    }

    companion object {
        private val REQUIRED = listOf(ShippingFieldType.FIRST_NAME, ShippingFieldType.LAST_NAME, ShippingFieldType.ADDRESS1,
            ShippingFieldType.CITY, ShippingFieldType.COUNTRY, ShippingFieldType.PROVINCE, ShippingFieldType.ZIP)

        private val PROVINCES = mapOf("US" to ("State" to R.array.provinces_us), "CA" to ("Province" to R.array.provinces_ca))

        private val JSON_NAMES = mapOf(
            ShippingFieldType.FIRST_NAME to "firstName", ShippingFieldType.LAST_NAME to "lastName",
            ShippingFieldType.ADDRESS1 to "address1", ShippingFieldType.ADDRESS2 to "address2",
            ShippingFieldType.CITY to "city", ShippingFieldType.COUNTRY to "country",
            ShippingFieldType.PROVINCE to "province", ShippingFieldType.ZIP to "zip", ShippingFieldType.PHONE to "phone"
        )

        /**
         * Country names as the shop takes them, in English.
         */
        val countries: List<String> = Locale.getISOCountries().map { Locale("", it).getDisplayCountry(Locale.ENGLISH) }.sorted()

        fun countryCode(country: String?): String? = Locale.getISOCountries().firstOrNull {
            Locale("", it).getDisplayCountry(Locale.ENGLISH).equals(country?.trim(), ignoreCase = true)
        }
    }
}
