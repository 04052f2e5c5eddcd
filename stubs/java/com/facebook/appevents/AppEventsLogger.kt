// Stand-in for the Facebook SDK's AppEventsLogger (facebook-core cannot run here): it records the
// events it is given instead of sending them.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor(private val packageName: String) {

    /** One logged event: its name, the value to sum (if any) and its parameters. */
    data class AppEvent(val packageName: String, val name: String, val valueToSum: Double?, val parameters: Bundle)

    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) {
        record(eventName, valueToSum, parameters)
    }

    fun logEvent(eventName: String, parameters: Bundle?) {
        record(eventName, null, parameters)
    }

    /** A purchase is the purchased event with the amount as its value and the currency as a parameter. */
    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle?) {
        val withCurrency = Bundle(parameters ?: Bundle())
        withCurrency.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.currencyCode)
        record(AppEventsConstants.EVENT_NAME_PURCHASED, purchaseAmount.toDouble(), withCurrency)
    }

    private fun record(name: String, valueToSum: Double?, parameters: Bundle?) {
        synchronized(events) {
            events.add(AppEvent(packageName, name, valueToSum, parameters ?: Bundle()))
        }
    }

    companion object {
        /** Every event logged in this process, oldest first. */
        @JvmStatic
        val events = mutableListOf<AppEvent>()

        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger(context.packageName)
    }
}
