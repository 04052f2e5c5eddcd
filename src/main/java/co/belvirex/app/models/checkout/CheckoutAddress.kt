package co.belvirex.app.models.checkout

import com.shopify.buy3.Storefront

import java.io.Serializable

/**
 * A shipping or billing address of the checkout. [address] is Shopify's address, or null while
 * none is set.
 */
class CheckoutAddress(val address: Storefront.MailingAddress?) : Serializable {

    val firstName: String?
        get() = address?.firstName

    val lastName: String?
        get() = address?.lastName

    /**
     * The address on one line ("350 Fifth Avenue, Suite 100, New York, New York 10118, United
     * States"), blank when there is no address. Empty parts are left out.
     */
    val readableAddress: String
        get() = address?.let {
            listOf(
                it.address1,
                it.address2,
                it.city,
                listOfNotNull(it.province, it.zip).filter { part -> part.isNotBlank() }.joinToString(" "),
                it.country
            ).filter { part -> !part.isNullOrBlank() }.joinToString(", ")
        }.orEmpty()

    /**
     * The address as Shopify takes it in a mutation.
     */
    fun asMailingAddressInput(): Storefront.MailingAddressInput = Storefront.MailingAddressInput()
        .setFirstName(address?.firstName)
        .setLastName(address?.lastName)
        .setPhone(address?.phone)
        .setAddress1(address?.address1)
        .setAddress2(address?.address2)
        .setCity(address?.city)
        .setProvince(address?.province)
        .setZip(address?.zip)
        .setCountry(address?.country)
}
