package co.belvirex.app.utils.dataSources.shopify.checkout.checkout

import android.os.Handler
import android.os.Looper

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.dataSources.shopify.dataOrError
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForCheckout
import co.belvirex.app.utils.extensions.fragmentForError

import com.shopify.buy3.GraphCall
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.ID

/**
 * The Shopify checkout: each change is one Storefront mutation answering with the whole checkout
 * (in the shape of [fragmentForCheckout]) or with the checkout errors, the first of which is
 * reported.
 */
object CheckoutDataSource : CheckoutDataSourceInterface {

    /**
     * How long to wait before asking again for a checkout Shopify is still calculating.
     */
    private const val POLL_DELAY_MILLIS = 500L

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The web checkout shows its thank-you page, once the order is placed, under this path.
     */
    override val thanksMessage: String = "thank_you"

    /**
     * Each cart line becomes a checkout line of its variant and count, with its custom
     * attributes; prices are presented in [currency].
     */
    override fun createCheckout(items: List<CartItem>, currency: String, email: String?, success: (Checkout) -> Unit, failure: (Exception) -> Unit): CancellableRequest? {
        val input = Storefront.CheckoutCreateInput()
            .setLineItems(items.map { it.asLineItemInput() })
            .setPresentmentCurrencyCode(Storefront.CurrencyCode.valueOf(currency))
            .setEmail(email)
        return mutate({ root ->
            root.checkoutCreate(input) { it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() } }
        }, { it.checkoutCreate?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    override fun applyDiscount(discountCode: String, checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        mutate({ root ->
            root.checkoutDiscountCodeApplyV2(discountCode, ID(checkoutID)) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutDiscountCodeApplyV2?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    override fun removeDiscountCode(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        mutate({ root ->
            root.checkoutDiscountCodeRemove(ID(checkoutID)) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutDiscountCodeRemove?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    override fun applyGiftCard(giftCardCode: String, checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        mutate({ root ->
            root.checkoutGiftCardsAppend(listOf(giftCardCode), ID(checkoutID)) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutGiftCardsAppend?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    override fun removeGiftCard(appliedGiftCardId: ID, checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        mutate({ root ->
            root.checkoutGiftCardRemoveV2(appliedGiftCardId, ID(checkoutID)) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutGiftCardRemoveV2?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    override fun updateCheckout(checkoutID: String, email: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        mutate({ root ->
            root.checkoutEmailUpdateV2(ID(checkoutID), email) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutEmailUpdateV2?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    override fun updateCheckout(checkoutID: String, address: CheckoutAddress, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        mutate({ root ->
            root.checkoutShippingAddressUpdateV2(address.asMailingAddressInput(), ID(checkoutID)) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutShippingAddressUpdateV2?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    override fun updateCheckout(checkoutID: String, shippingRate: ShippingRate, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        mutate({ root ->
            root.checkoutShippingLineUpdate(ID(checkoutID), shippingRate.handle) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutShippingLineUpdate?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    /**
     * The checkout's lines are replaced by the cart's.
     */
    override fun updateCheckoutItems(checkoutID: String, items: List<CartItem>, success: (Checkout) -> Unit, failure: (Exception) -> Unit): CancellableRequest? {
        return mutate({ root ->
            root.checkoutLineItemsReplace(items.map { it.asLineItemInput() }, ID(checkoutID)) {
                it.checkout { c -> c.fragmentForCheckout() }.userErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutLineItemsReplace?.let { p -> p.checkout to p.userErrors } }, success, failure)
    }

    override fun updateCheckoutNote(checkoutID: String, note: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        val input = Storefront.CheckoutAttributesUpdateV2Input().setNote(note)
        mutate({ root ->
            root.checkoutAttributesUpdateV2(ID(checkoutID), input) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutAttributesUpdateV2?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    override fun fetchCheckout(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        queryCheckout(checkoutID, success, failure)
    }

    /**
     * The rates come with the checkout; while Shopify is still calculating them the checkout is
     * asked for again until they are ready.
     */
    override fun fetchShippingRates(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        fun fetch() {
            queryCheckout(checkoutID, { checkout ->
                if (checkout.shippingRatesReady) success(checkout) else handler.postDelayed(::fetch, POLL_DELAY_MILLIS)
            }, failure)
        }
        fetch()
    }

    /**
     * Completes a checkout that has nothing to pay; Shopify refuses one that still has an amount
     * due.
     */
    override fun completeFreeCheckout(checkout: Checkout, products: List<CartItem>, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        mutate({ root ->
            root.checkoutCompleteFree(ID(checkout.id)) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutCompleteFree?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    /**
     * Asks for the checkout until Shopify has it ready, then hands it over. Cancelling stops the
     * polling; a failed request is asked again.
     */
    override fun pollForCheckout(checkout: Checkout, success: (Checkout) -> Unit): CancellableRequest? {
        val strategy = PollingStrategy()
        fun poll() {
            if (strategy.isCanceled) return
            strategy.cancellableRequest = queryCheckout(checkout.id, { polled ->
                if (polled.ready) success(polled) else handler.postDelayed(::poll, POLL_DELAY_MILLIS)
            }, {
                handler.postDelayed(::poll, POLL_DELAY_MILLIS)
            })
        }
        poll()
        return strategy
    }

    private class PollingStrategy : CancellableRequest {
        var isCanceled = false
        var cancellableRequest: CancellableRequest? = null

        override fun cancel() {
            isCanceled = true
            cancellableRequest?.cancel()
        }
    }

    private fun CartItem.asLineItemInput(): Storefront.CheckoutLineItemInput =
        Storefront.CheckoutLineItemInput(count, variant.id).setCustomAttributes(
            customAttributes.orEmpty().map { (key, value) -> Storefront.AttributeInput(key, value) }
        )

    private fun queryCheckout(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit): CancellableRequest {
        val query = Storefront.query { root ->
            root.node(ID(checkoutID)) { node -> node.onCheckout { it.fragmentForCheckout() } }
        }
        return enqueue(ShopifyHelper.graphClient.queryGraph(query), { (it.node as? Storefront.Checkout) to null }, success, failure)
    }

    private fun mutate(
        define: (Storefront.MutationQuery) -> Unit,
        read: (Storefront.Mutation) -> Pair<Storefront.Checkout?, List<Storefront.CheckoutUserError>?>?,
        success: (Checkout) -> Unit,
        failure: (Exception) -> Unit
    ): CancellableRequest = enqueue(ShopifyHelper.graphClient.mutateGraph(Storefront.mutation { define(it) }), read, success, failure)

    private fun <T : AbstractResponse<T>> enqueue(
        call: GraphCall<T>,
        read: (T) -> Pair<Storefront.Checkout?, List<Storefront.CheckoutUserError>?>?,
        success: (Checkout) -> Unit,
        failure: (Exception) -> Unit
    ): CancellableRequest {
        call.enqueue { result ->
            val (data, error) = result.dataOrError()
            val (checkout, userErrors) = data?.let(read) ?: (null to null)
            val userError = userErrors?.firstOrNull()
            when {
                userError != null -> failure(Exception(userError.message))
                checkout != null -> success(Checkout(checkout))
                else -> failure(error ?: Exception("Checkout not found"))
            }
        }
        return object : CancellableRequest {
            override fun cancel() {
                call.cancel()
            }
        }
    }
}
