/*
 * Drives a Shopify checkout over the Storefront GraphQL API: it creates the checkout from cart
 * lines, changes its codes, gift cards, email, address, shipping line, note and lines, reads it,
 * and completes it either free or by card. The checkout mutations and reads, except card
 * completion, all end in enqueue, which turns the reply into a Checkout or an exception, with user
 * errors taking precedence. Waits for shipping rates, readiness and payments repost themselves on
 * a main-thread handler every 500 ms. A card payment runs in a fixed order: the card goes to the
 * vault over plain HTTP, its vault id completes the checkout, and the payment is then polled until
 * done.
 */
package co.belvirex.app.utils.dataSources.shopify.checkout.checkout

import android.os.Handler
import android.os.Looper

import co.belvirex.app.R
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.dataSources.shopify.dataOrError
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForCheckout
import co.belvirex.app.utils.extensions.fragmentForError
import co.belvirex.app.utils.extensions.fragmentForPayment
import co.belvirex.app.utils.pokos.CreditCard
import co.belvirex.app.utils.pokos.OutOfStockError
import co.belvirex.app.utils.pokos.ThrottleException
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.strategyPatterns.CancellableRequestStrategy

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.shopify.buy3.GraphCall
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.AbstractResponse
import com.shopify.graphql.support.ID

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.io.IOException
import java.util.UUID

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

    /**
     * Main-thread handler on which every poll waits POLL_DELAY_MILLIS before asking again, and
     * onto which the vault replies are posted.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * A plain OkHttp client, built on first use, used only for the card vault.
     */
    private val vaultClient by lazy { OkHttpClient() }

    /**
     * The web checkout shows its thank-you page, once the order is placed, under this path.
     */
    override val thanksMessage: String = "thank_you"

    /**
     * Each cart line becomes a checkout line of its variant and count, with its custom
     * attributes; prices are presented in [currency].
     */
    override fun createCheckout(items: List<CartItem>, currency: String, email: String?, success: (Checkout) -> Unit, failure: (Exception) -> Unit): CancellableRequest? {
        // Storefront.CurrencyCode.valueOf throws IllegalArgumentException for a code that is not
        // an enum name, before any request goes out.
        val input = Storefront.CheckoutCreateInput()
            .setLineItems(items.map { it.asLineItemInput() })
            .setPresentmentCurrencyCode(Storefront.CurrencyCode.valueOf(currency))
            .setEmail(email)
        // The read lambda picks the checkout and its user errors out of this mutation's payload; a
        // missing payload reads as neither.
        return mutate({ root ->
            root.checkoutCreate(input) { it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() } }
        }, { it.checkoutCreate?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    /**
     * Like the other updates below, this request is not returned, so it cannot be cancelled.
     */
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

    /**
     * The rate is chosen by its handle.
     */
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
        // This payload's errors come under userErrors rather than checkoutUserErrors, so both the
        // selection and the read name that field.
        return mutate({ root ->
            root.checkoutLineItemsReplace(items.map { it.asLineItemInput() }, ID(checkoutID)) {
                it.checkout { c -> c.fragmentForCheckout() }.userErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutLineItemsReplace?.let { p -> p.checkout to p.userErrors } }, success, failure)
    }

    override fun updateCheckoutNote(checkoutID: String, note: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        // Only the note is set in the input.
        val input = Storefront.CheckoutAttributesUpdateV2Input().setNote(note)
        mutate({ root ->
            root.checkoutAttributesUpdateV2(ID(checkoutID), input) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutAttributesUpdateV2?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure)
    }

    /**
     * A single read that does not wait for the checkout to be ready.
     */
    override fun fetchCheckout(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        queryCheckout(checkoutID, success, failure)
    }

    /**
     * The rates come with the checkout; while Shopify is still calculating them the checkout is
     * asked for again until they are ready.
     */
    override fun fetchShippingRates(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        // A local function, so ::fetch can post itself again. There is no limit on the rounds, and
        // a failed read ends them through failure.
        fun fetch() {
            queryCheckout(checkoutID, { checkout ->
                if (checkout.shippingRatesReady) success(checkout) else handler.postDelayed(::fetch, POLL_DELAY_MILLIS)
            }, failure)
        }
        fetch()
    }

    /**
     * Pays the amount due with the card: the card goes to the card vault first, then the payment
     * of the vaulted card completes the checkout. A payment waiting on the bank's challenge hands
     * its URL to [totalOwedSuccess] and is followed until it is done (then null is handed over). Cart
     * lines short of stock fail with an [OutOfStockError] of those lines.
     */
    override fun completeCheckoutWithCreditCard(
        checkout: Checkout,
        creditCard: CreditCard,
        products: List<CartItem>,
        billingAddress: CheckoutAddress,
        multiCurrency: String,
        success: (Checkout) -> Unit,
        totalOwedSuccess: (nextActionUrl: String?) -> Unit,
        failure: (Exception) -> Unit
    ) {
        // A checkout with no amount due fails at once, without sending the card; return
        // failure(...) returns the Unit of failure.
        val amountDue = checkout.paymentDueV2 ?: return failure(Exception("The checkout has no amount due"))
        // The payment is built only once the vault has answered. It charges the checkout's amount
        // in multiCurrency, with a fresh UUID as its idempotency key, so each call is a new
        // attempt.
        vaultCard(creditCard, { vaultId ->
            val payment = Storefront.CreditCardPaymentInputV2(
                Storefront.MoneyInput(amountDue.amount, Storefront.CurrencyCode.valueOf(multiCurrency)),
                UUID.randomUUID().toString(),
                billingAddress.asMailingAddressInput(),
                vaultId
            )
            val mutation = Storefront.mutation { root ->
                root.checkoutCompleteWithCreditCardV2(ID(checkout.id), payment) {
                    it.payment { p -> p.fragmentForPayment() }.checkoutUserErrors { e -> e.fragmentForError() }
                }
            }
            // Not routed through enqueue, because the reply is a payment rather than a checkout.
            ShopifyHelper.graphClient.mutateGraph(mutation).enqueue { result ->
                val (data, error) = result.dataOrError()
                val payload = data?.checkoutCompleteWithCreditCardV2
                val userErrors = payload?.checkoutUserErrors.orEmpty()
                val created = payload?.payment
                // User errors take precedence over a payment in the same reply. A payment that was
                // made is followed from its first state, with no challenge shown yet.
                when {
                    userErrors.isNotEmpty() -> failure(userErrors.asException(products))
                    created != null -> followPayment(created, false, success, totalOwedSuccess, failure)
                    else -> failure(error ?: Exception("The payment was not made"))
                }
            }
        }, failure)
    }

    /**
     * Completes a checkout that has nothing to pay; Shopify refuses one that still has an amount
     * due. Cart lines short of stock fail with an [OutOfStockError] of those lines.
     */
    override fun completeFreeCheckout(checkout: Checkout, products: List<CartItem>, success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        // The only mutation here that passes products, so its stock errors name cart items.
        mutate({ root ->
            root.checkoutCompleteFree(ID(checkout.id)) {
                it.checkout { c -> c.fragmentForCheckout() }.checkoutUserErrors { e -> e.fragmentForError() }
            }
        }, { it.checkoutCompleteFree?.let { p -> p.checkout to p.checkoutUserErrors } }, success, failure, products)
    }

    /**
     * Asks for the checkout until Shopify has it ready, then hands it over. Cancelling stops the
     * polling; a failed request is asked again.
     */
    override fun pollForCheckout(checkout: Checkout, success: (Checkout) -> Unit): CancellableRequest? {
        // The strategy is returned at once, and through poll below it holds the latest query
        // issued.
        val strategy = CancellableRequestStrategy()
        fun poll() {
            // A checkout that is not ready yet and a failed read are both asked for again after
            // the delay, so no failure is ever reported.
            strategy.cancellableRequest = queryCheckout(checkout.id, { polled ->
                if (polled.ready) success(polled) else handler.postDelayed(::poll, POLL_DELAY_MILLIS)
            }, {
                handler.postDelayed(::poll, POLL_DELAY_MILLIS)
            })
        }
        poll()
        return strategy
    }

    /**
     * A payment is done once ready, or once it carries an error; until then it is asked for again.
     */
    private fun followPayment(
        payment: Storefront.Payment,
        challengeShown: Boolean,
        success: (Checkout) -> Unit,
        nextActionChanged: (String?) -> Unit,
        failure: (Exception) -> Unit
    ) {
        // A payment counts as done when it carries an error message or reports ready.
        val errorMessage = payment.errorMessage
        val done = errorMessage != null || payment.ready == true
        // Example: a first reply that is not ready and has URL U hands over U. The next poll runs
        // with challengeShown true, so U is not handed over again, and the ready reply hands over
        // null before success. A payment that is done on its first reply without a challenge hands
        // over nothing.
        if (done && challengeShown) nextActionChanged(null)
        when {
            errorMessage != null -> failure(Exception(errorMessage))
            // Success needs the payment's checkout; a done payment without one fails instead.
            done -> payment.checkout?.let { success(Checkout(it)) } ?: failure(Exception("The payment has no checkout"))
            else -> {
                val nextActionUrl = payment.nextActionUrl
                if (nextActionUrl != null && !challengeShown) nextActionChanged(nextActionUrl)
                handler.postDelayed({
                    val query = Storefront.query { root ->
                        root.node(payment.id) { node -> node.onPayment { it.fragmentForPayment() } }
                    }
                    ShopifyHelper.graphClient.queryGraph(query).enqueue { result ->
                        val (data, error) = result.dataOrError()
                        val polled = data?.node as? Storefront.Payment
                        if (polled != null) {
                            // Once a URL has been seen, challengeShown stays true for every later
                            // round.
                            followPayment(polled, challengeShown || nextActionUrl != null, success, nextActionChanged, failure)
                        } else {
                            // A failed poll ends the following, with no retry.
                            failure(error ?: Exception("The payment could not be followed"))
                        }
                    }
                }, POLL_DELAY_MILLIS)
            }
        }
    }

    /**
     * Sends the card to the card vault, which answers with the id the payment refers to.
     */
    private fun vaultCard(card: CreditCard, success: (vaultId: String) -> Unit, failure: (Exception) -> Unit) {
        // The card fields go into a credit_card object as JSON.
        val body = JsonObject().apply {
            add("credit_card", JsonObject().apply {
                addProperty("number", card.number)
                addProperty("first_name", card.firstName)
                addProperty("last_name", card.lastName)
                addProperty("month", card.expiryMonth)
                addProperty("year", card.expiryYear)
                addProperty("verification_value", card.verificationCode)
            })
        }.toString()
        // The vault's address comes from the shopify_card_vault_url resource.
        val request = Request.Builder()
            .url(ResourceRepository.getString(R.string.shopify_card_vault_url))
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        // OkHttp answers on its own threads, so both outcomes are posted to the main handler
        // before the callbacks run.
        vaultClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { failure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response. A non-2xx status, an unreadable body, or a body without
                // an id string all give null.
                val vaultId = response.use {
                    if (it.isSuccessful) runCatching { JsonParser.parseString(it.body!!.string()).asJsonObject.get("id").asString }.getOrNull() else null
                }
                handler.post { if (vaultId != null) success(vaultId) else failure(Exception("The card was not accepted")) }
            }
        })
    }

    /**
     * The first error, or, when lines are short of stock, an [OutOfStockError] of the cart items
     * of those lines, each with the quantity still available (none for a sold-out line). A shop
     * busy with too many checkouts answers with a [ThrottleException].
     */
    private fun List<Storefront.CheckoutUserError>.asException(products: List<CartItem>): Exception {
        // Callers pass a non-empty list, so first() always has an element. A throttle is judged by
        // the first error only.
        if (first().code == Storefront.CheckoutErrorCode.THROTTLED_DURING_CHECKOUT) return ThrottleException(first().message)
        val stockErrors = filter { it.code == Storefront.CheckoutErrorCode.NOT_ENOUGH_IN_STOCK }
        if (stockErrors.isEmpty()) return Exception(first().message)
        // Example: a stock error whose field is [lineItems, 2, quantity] and whose message is
        // "Only 3 left" gives products[2] with count 3. A message without digits gives count 0. A
        // field whose second part is not an index, or points past the list, drops the error.
        val outOfStock = stockErrors.mapNotNull { error ->
            val line = error.field?.getOrNull(1)?.toIntOrNull()
            line?.let { products.getOrNull(it) }?.copy(count = Regex("\\d+").find(error.message.orEmpty())?.value?.toInt() ?: 0)
        }
        // The message is the first stock error's, even when other errors came before it.
        return OutOfStockError(outOfStock, stockErrors.first().message)
    }

    /**
     * Each line carries the variant id, its count, and its custom attributes as key-value inputs.
     */
    private fun CartItem.asLineItemInput(): Storefront.CheckoutLineItemInput =
        Storefront.CheckoutLineItemInput(count, variant.id).setCustomAttributes(
            customAttributes.orEmpty().map { (key, value) -> Storefront.AttributeInput(key, value) }
        )

    private fun queryCheckout(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit): CancellableRequest {
        val query = Storefront.query { root ->
            root.node(ID(checkoutID)) { node -> node.onCheckout { it.fragmentForCheckout() } }
        }
        // A node that is not a checkout reads as no checkout and no errors, so enqueue fails with
        // "Checkout not found" unless the call had its own error.
        return enqueue(ShopifyHelper.graphClient.queryGraph(query), { (it.node as? Storefront.Checkout) to null }, success, failure)
    }

    /**
     * products defaults to empty, so outside completeFreeCheckout a stock error maps to no cart
     * items.
     */
    private fun mutate(
        define: (Storefront.MutationQuery) -> Unit,
        read: (Storefront.Mutation) -> Pair<Storefront.Checkout?, List<Storefront.CheckoutUserError>?>?,
        success: (Checkout) -> Unit,
        failure: (Exception) -> Unit,
        products: List<CartItem> = emptyList()
    ): CancellableRequest = enqueue(ShopifyHelper.graphClient.mutateGraph(Storefront.mutation { define(it) }), read, success, failure, products)

    private fun <T : AbstractResponse<T>> enqueue(
        call: GraphCall<T>,
        read: (T) -> Pair<Storefront.Checkout?, List<Storefront.CheckoutUserError>?>?,
        success: (Checkout) -> Unit,
        failure: (Exception) -> Unit,
        products: List<CartItem> = emptyList()
    ): CancellableRequest {
        // User errors are checked before the checkout, so a reply with both fails. With neither,
        // the call's own error or "Checkout not found" is reported.
        call.enqueue { result ->
            val (data, error) = result.dataOrError()
            val (checkout, userErrors) = data?.let(read) ?: (null to null)
            when {
                !userErrors.isNullOrEmpty() -> failure(userErrors.asException(products))
                checkout != null -> success(Checkout(checkout))
                else -> failure(error ?: Exception("Checkout not found"))
            }
        }
        // Cancelling cancels the underlying GraphCall.
        return object : CancellableRequest {
            override fun cancel() {
                call.cancel()
            }
        }
    }
}
