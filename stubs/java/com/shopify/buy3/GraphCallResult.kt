// Stands in for the Shopify Mobile Buy SDK's GraphCallResult, GraphResponse and GraphError
// (com.shopify.buy3): what a GraphCall hands its callback.
package com.shopify.buy3

import com.shopify.graphql.support.Error

sealed class GraphCallResult<out T> {
    class Success<out T>(val response: GraphResponse<T>) : GraphCallResult<T>()

    class Failure(val error: GraphError) : GraphCallResult<Nothing>()
}

class GraphResponse<out T>(val data: T?, val errors: List<Error>) {
    val hasErrors: Boolean
        get() = errors.isNotEmpty()
}

sealed class GraphError(message: String, cause: Throwable? = null) : Exception(message, cause) {
    class HttpError(val code: Int, message: String) : GraphError("HTTP($code) $message")

    class NetworkError(message: String, cause: Throwable) : GraphError(message, cause)

    class ParseError(message: String, cause: Throwable) : GraphError(message, cause)
}
