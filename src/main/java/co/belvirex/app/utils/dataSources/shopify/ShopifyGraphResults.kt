package co.belvirex.app.utils.dataSources.shopify

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.GraphResponse

/**
 * The data of a Storefront reply, or the error to report: the call's own failure, or the reply's
 * first GraphQL error when it carries no data.
 */
internal fun <T> GraphCallResult<T>.dataOrError(): Pair<T?, Exception?> = when (this) {
    is GraphCallResult.Success -> response.data?.let { it to null } ?: (null to response.asException())
    is GraphCallResult.Failure -> null to error
}

internal fun GraphResponse<*>.asException(): Exception =
    Exception(errors.firstOrNull()?.message() ?: "The Storefront API returned no data")
