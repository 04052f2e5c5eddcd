/*
 * Logs selected analytics events through the Facebook App Events logger, using parameter bundles
 * built by a FacebookPropertyProvider from each event's map. trackEvent routes each supported
 * event to one helper and drops the rest, and both Google Pay taps are logged as purchases. Every
 * helper except the payment-info one first checks the currency code. It returns without logging
 * when the code is null, empty or the Shopify placeholder. By default the logger is created from
 * the Facebook SDK's application context when this manager is constructed.
 */
package co.belvirex.app.analytics.managers

import android.content.Context
import co.belvirex.app.analytics.enums.AnalyticsEvents
import co.belvirex.app.analytics.extensions.getCheckout
import co.belvirex.app.analytics.extensions.getCurrencyCode
import co.belvirex.app.analytics.extensions.getProduct
import co.belvirex.app.analytics.propertyproviders.FacebookPropertyProvider
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.Currency

internal class FacebookAnalyticsManager(
    private val logger: AppEventsLogger = AppEventsLogger.newLogger(
        FacebookSdk.getApplicationContext(),
    ),
) : AnalyticsManager {

    companion object {
        const val SHOPIFY_UNKNOWN_CURRENCY = "UNKNOWN_VALUE"
    }

    private val gson by lazy { Gson() }

    /**
     * Both gson and the provider are created on first use, so neither exists until an event needs
     * parameters.
     */
    private val propertyProvider by lazy {
        FacebookPropertyProvider(gson)
    }

    /**
     * Turns on automatic app-event logging and advertiser ID collection for the SDK as a whole.
     */
    override fun setup(context: Context, appId: String, appLauncherSource: String?) {
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
    }

    override fun trackEvent(event: AnalyticsEvents, parameters: Map<String, Any>) {
        when (event) {
            AnalyticsEvents.ADDED_TO_CART -> trackAddedToCart(parameters)

            AnalyticsEvents.CHECKOUT_CREATED -> trackCheckoutCreated(parameters)

            AnalyticsEvents.ADDED_PAYMENT_INFO -> trackAddedPaymentInfo()

            AnalyticsEvents.PURCHASE_COMPLETED,
            AnalyticsEvents.CART_GOOGLE_PAY_TAPPED,
            AnalyticsEvents.PRODUCT_GOOGLE_PAY_TAPPED,
            -> trackPurchase(parameters)

            AnalyticsEvents.PRODUCT_VIEWED -> trackProductViewed(parameters)

            else -> return // do not track
        }
    }

    private fun trackAddedToCart(parametersMap: Map<String, Any>) {
        val currencyCode = parametersMap.getCurrencyCode()

        if (currencyInvalid(currencyCode)) {
            return
        }

        // The value Facebook sums falls back to 0.0 when no product is present, and the event is
        // still logged.
        val valueToSum = parametersMap.getProduct()?.priceDouble ?: 0.0

        val parameters = propertyProvider.buildAddedToCartParams(parametersMap)

        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, valueToSum, parameters)
    }

    private fun trackCheckoutCreated(parametersMap: Map<String, Any>) {
        val currencyCode = parametersMap.getCurrencyCode()

        if (currencyInvalid(currencyCode)) {
            return
        }

        val valueToSum = parametersMap.getCheckout()?.paymentDueDouble ?: 0.0
        val parameters = propertyProvider.buildCheckoutCreatedParams(parametersMap)

        logger.logEvent(
            AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            valueToSum,
            parameters,
        )
    }

    private fun trackAddedPaymentInfo() {
        val parameters = propertyProvider.buildAddedPaymentInfoParams()

        // Logged without a value to sum and without the currency check.
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, parameters)
    }

    private fun trackProductViewed(parametersMap: Map<String, Any>) {
        val currencyCode = parametersMap.getCurrencyCode()

        if (currencyInvalid(currencyCode)) {
            return
        }

        val valueToSum = parametersMap.getProduct()?.priceDouble ?: 0.0
        val parameters = propertyProvider.buildProductViewedParams(parametersMap)

        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, valueToSum, parameters)
    }

    private fun trackPurchase(parametersMap: Map<String, Any>) {
        // A null code returns here directly, so Currency.getInstance below only ever receives a
        // non-empty code other than the placeholder.
        val currencyCode = parametersMap.getCurrencyCode() ?: return
        if (currencyInvalid(currencyCode)) {
            return
        }

        // This helper passes the BigDecimal paymentDue, defaulting to zero, because logPurchase
        // takes an amount and a Currency instead of a double value to sum.
        val checkoutTotal = parametersMap.getCheckout()?.paymentDue ?: BigDecimal.ZERO
        val parameters = propertyProvider.buildPurchaseCompletedParams(parametersMap)

        logger.logPurchase(
            checkoutTotal,
            Currency.getInstance(currencyCode),
            parameters,
        )
    }

    private fun currencyInvalid(currencyCode: String?): Boolean {
        // For example, null, "" and "UNKNOWN_VALUE" are invalid, while "USD" passes.
        return currencyCode.isNullOrEmpty() || currencyCode == SHOPIFY_UNKNOWN_CURRENCY
    }
}
