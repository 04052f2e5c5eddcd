package co.belvirex.app.models.checkout

import com.shopify.graphql.support.ID

import java.io.Serializable

/**
 * A gift card applied to the checkout: its id (to remove it), its last characters, the amount
 * it pays and the balance left on it.
 */
class AppliedGiftCard(val id: ID, val lastCharacters: String?, val presentmentAmountUsed: Money?, val balance: Money?) : Serializable
