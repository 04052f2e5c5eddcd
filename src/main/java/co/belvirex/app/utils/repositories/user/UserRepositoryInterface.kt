package co.belvirex.app.utils.repositories.user

import com.shopify.buy3.Storefront

interface UserRepositoryInterface {
    /**
     * The email and the raw Shopify id of the signed-in customer, null when nobody is signed in.
     */
    val userEmail: String?
    val userRawId: String?

    fun isUserLoggedIn(): Boolean

    /**
     * Signs in: the access token is stored, then the customer is fetched with it.
     */
    fun authenticateUser(
        email: String,
        password: String,
        success: (Storefront.Customer) -> Unit,
        failure: (Exception) -> Unit
    )

    fun createCustomer(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        success: (Storefront.Customer) -> Unit,
        failure: (Exception) -> Unit
    )

    /**
     * The signed-in customer, fetched with the stored access token.
     */
    fun fetchCustomer(success: (Storefront.Customer) -> Unit, failure: (Exception) -> Unit)

    /**
     * Shopify emails the reset link to the given address. A failure hands back the message to show.
     */
    fun resetUserPassword(email: String, success: () -> Unit, failure: (String) -> Unit)

    /**
     * The signed-in customer's latest orders, newest first, fetched with the stored access token.
     */
    fun fetchOrders(success: (List<Storefront.Order>) -> Unit, failure: (Exception) -> Unit)
}
