/*
 * Signs in, signs up, recovers passwords and reads customers and orders through the Shopify
 * Storefront API. Each call builds a GraphQL mutation or query, enqueues it on the shared graph
 * client and gets its result on the main thread. Sign-in is two requests: creating an access
 * token, stored with its expiry, then fetching the customer, which stores the email and raw id.
 * fetchCustomer and fetchOrders need a stored, unexpired token and fail at once without one.
 */
package co.belvirex.app.utils.repositories.user

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.R
import co.belvirex.app.models.user.UserToken
import co.belvirex.app.models.user.isExpired
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForCustomer
import co.belvirex.app.utils.extensions.fragmentForCustomerUserError
import co.belvirex.app.utils.extensions.fragmentForOrder
import co.belvirex.app.utils.extensions.fragmentForToken
import co.belvirex.app.utils.extensions.fragmentToCreateCustomer
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.pokos.UserException
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import java.time.Instant

/**
 * Signs customers in and up through the Shopify customer mutations. The access token goes to the
 * preferences; the customer's email and raw id are kept beside it and read only while the token
 * is valid, so a logout that drops the token also hides them.
 */
object UserRepository : UserRepositoryInterface {

    private const val PREFERENCES_NAME = "user"
    /**
     * Written only by the private fetchCustomer and not cleared here; after logout they stay
     * stored, and userEmail and userRawId read them only while logged in.
     */
    private const val USER_EMAIL_KEY = "user_email"
    private const val USER_RAW_ID_KEY = "user_raw_id"

    /**
     * Looked up from the application on each access; Android hands back the same instance for the
     * same name.
     */
    private val preferences: SharedPreferences
        get() = BelvirexBaseApplication.instance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Results are handed back on the main thread, where the callers post to their LiveData.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override val userEmail: String?
        get() = if (isUserLoggedIn()) preferences.getString(USER_EMAIL_KEY, null) else null

    override val userRawId: String?
        get() = if (isUserLoggedIn()) preferences.getString(USER_RAW_ID_KEY, null) else null

    /**
     * Depends only on the stored token's expiry, not on whether the email and raw id have been
     * stored.
     */
    override fun isUserLoggedIn(): Boolean = !PreferencesHelper.userToken.isExpired()

    override fun authenticateUser(
        email: String,
        password: String,
        success: (Storefront.Customer) -> Unit,
        failure: (Exception) -> Unit
    ) {
        // The token and the user errors come back in one payload.
        val mutation = Storefront.mutation { root ->
            root.customerAccessTokenCreate(Storefront.CustomerAccessTokenCreateInput(email, password)) { payload ->
                payload.customerAccessToken { it.fragmentForToken() }
                    .customerUserErrors { it.fragmentForCustomerUserError() }
            }
        }
        ShopifyHelper.graphClient.mutateGraph(mutation).enqueue(mainHandler) { result ->
            when (result) {
                is GraphCallResult.Success -> {
                    val payload = result.response.data?.customerAccessTokenCreate
                    val token = payload?.customerAccessToken
                    // A null token is taken as a rejected sign-in, and its user errors become the
                    // failure.
                    if (token == null) {
                        failure(payload?.customerUserErrors.toUserException())
                    } else {
                        // expiresAt is parsed as an ISO-8601 instant and kept as epoch
                        // milliseconds. The token is stored before the customer fetch, so the user
                        // counts as logged in even if that fetch fails.
                        PreferencesHelper.userToken = UserToken(token.accessToken, Instant.parse(token.expiresAt).toEpochMilli())
                        // Calls the private overload with the new token directly, not the public
                        // one that reads it back from preferences.
                        fetchCustomer(token.accessToken, success, failure)
                    }
                }
                is GraphCallResult.Failure -> failure(result.error)
            }
        }
    }

    override fun createCustomer(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        success: (Storefront.Customer) -> Unit,
        failure: (Exception) -> Unit
    ) {
        // Email and password are the input's required fields; the names are set on it afterwards.
        val input = Storefront.CustomerCreateInput(email, password)
            .setFirstName(firstName)
            .setLastName(lastName)
        val mutation = Storefront.mutation { root ->
            root.customerCreate(input) { payload ->
                payload.customer { it.fragmentToCreateCustomer() }
                    .customerUserErrors { it.fragmentForCustomerUserError() }
            }
        }
        ShopifyHelper.graphClient.mutateGraph(mutation).enqueue(mainHandler) { result ->
            when (result) {
                is GraphCallResult.Success -> {
                    val payload = result.response.data?.customerCreate
                    val customer = payload?.customer
                    if (customer == null) {
                        failure(payload?.customerUserErrors.toUserException())
                    } else {
                        // No token is stored here, so creating an account leaves isUserLoggedIn as
                        // it was.
                        success(customer)
                    }
                }
                is GraphCallResult.Failure -> failure(result.error)
            }
        }
    }

    /**
     * Failures reach the caller as display text rather than exceptions.
     */
    override fun resetUserPassword(email: String, success: () -> Unit, failure: (String) -> Unit) {
        val mutation = Storefront.mutation { root ->
            root.customerRecover(email) { payload ->
                payload.customerUserErrors { it.fragmentForCustomerUserError() }
            }
        }
        ShopifyHelper.graphClient.mutateGraph(mutation).enqueue(mainHandler) { result ->
            when (result) {
                is GraphCallResult.Success -> {
                    val errors = result.response.data?.customerRecover?.customerUserErrors
                    // Null or empty errors count as success; otherwise the first error's message,
                    // or the default string when that message is blank.
                    if (errors.isNullOrEmpty()) success() else failure(errors.toUserException().messageOrDefault())
                }
                is GraphCallResult.Failure -> failure(result.error.messageOrDefault())
            }
        }
    }

    override fun fetchCustomer(success: (Storefront.Customer) -> Unit, failure: (Exception) -> Unit) {
        // An expired token is treated like none: the default-error UserException, with no request
        // made.
        PreferencesHelper.userToken?.takeIf { isUserLoggedIn() }?.let { fetchCustomer(it.accessToken, success, failure) }
            ?: failure(UserException(null, R.string.default_error_message))
    }

    override fun fetchOrders(success: (List<Storefront.Order>) -> Unit, failure: (Exception) -> Unit) {
        val token = PreferencesHelper.userToken?.takeIf { isUserLoggedIn() }
            ?: return failure(UserException(null, R.string.default_error_message))
        // Asks for up to MAX_ORDERS orders with reverse set, so they come in the reverse of
        // Shopify's default order.
        val query = Storefront.query { root ->
            root.customer(token.accessToken) { customer ->
                customer.orders({ it.first(ShopifyConstants.MAX_ORDERS).reverse(true) }) { orders ->
                    orders.edges { edge -> edge.node { it.fragmentForOrder() } }
                }
            }
        }
        ShopifyHelper.graphClient.queryGraph(query).enqueue(mainHandler) { result ->
            when (result) {
                is GraphCallResult.Success -> result.response.data?.customer?.let { customer ->
                    success(customer.orders.edges.map { it.node })
                } ?: failure(UserException(null, R.string.default_error_message))
                is GraphCallResult.Failure -> failure(result.error)
            }
        }
    }

    /**
     * The customer's email and raw id are stored before success runs, so analytics can read them.
     */
    private fun fetchCustomer(accessToken: String, success: (Storefront.Customer) -> Unit, failure: (Exception) -> Unit) {
        val query = Storefront.query { root ->
            root.customer(accessToken) { it.fragmentForCustomer() }
        }
        ShopifyHelper.graphClient.queryGraph(query).enqueue(mainHandler) { result ->
            when (result) {
                is GraphCallResult.Success -> {
                    val customer = result.response.data?.customer
                    if (customer == null) {
                        failure(UserException(null, R.string.default_error_message))
                    } else {
                        // apply writes to disk in the background but updates the in-memory values
                        // at once, so userEmail returns the new email inside success.
                        preferences.edit()
                            .putString(USER_EMAIL_KEY, customer.email)
                            .putString(USER_RAW_ID_KEY, RawIdHelper.rawId(customer))
                            .apply()
                        success(customer)
                    }
                }
                is GraphCallResult.Failure -> failure(result.error)
            }
        }
    }

    /**
     * A null or empty message falls back to the default error string, so the caller gets text to
     * show.
     */
    private fun Exception.messageOrDefault(): String {
        return message.takeIf { !it.isNullOrEmpty() } ?: ResourceRepository.getString(R.string.default_error_message)
    }

    /**
     * Shopify's first error message is shown as it is; without one the default message is used.
     */
    private fun List<Storefront.CustomerUserError>?.toUserException(): UserException {
        // Only the first error is used; with two errors the message shown is the first one's.
        val message = this?.firstOrNull()?.message
        return if (message.isNullOrEmpty()) UserException(null, R.string.default_error_message) else UserException(message, null)
    }
}
