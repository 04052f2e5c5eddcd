package co.belvirex.app.subscriptions.utils.extensions

import android.content.Context
import co.belvirex.app.R
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.utils.extensions.asCurrency
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** A Recharge date-time ("2027-01-05T00:00:00") as the device's medium date. */
fun String.asBillingDate(): String = LocalDate.parse(take(10)).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

/** "2 months" for a delivery every 2 months. */
fun Subscription.frequencyText(context: Context, frequency: Int = orderIntervalFrequency): String =
    intervalUnit?.let { context.resources.getQuantityString(it.quantityStringRes, frequency, frequency) } ?: frequency.toString()

/** "2 × $30.60": the quantity and the price of one. */
fun Subscription.priceText(context: Context, count: Int = quantity): String =
    context.getString(R.string.subscription_price, count, price.asCurrency().orEmpty())

/** The next billing date, or Paused. */
fun Subscription.nextBillingText(context: Context): String =
    if (isActive) context.getString(R.string.subscription_next_billing, nextChargeScheduledAt?.asBillingDate().orEmpty())
    else context.getString(R.string.subscription_paused)

val Subscription.imageUrl: String?
    get() = product?.images?.get("small")
