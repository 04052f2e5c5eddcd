package co.belvirex.app.utils.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import co.belvirex.app.R

/**
 * Shows the current price in priceColor followed by the compare-at price, struck through and
 * greyed. The two are written as given, so the caller puts any separator into price.
 */
fun TextView.setComparePrice(price: String, compareAtPrice: String, @ColorRes priceColor: Int = R.color.price_default) {
    val text = SpannableStringBuilder(price)
    text.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, priceColor)),
        0,
        price.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val compareAtStart = text.length
    text.append(compareAtPrice)
    text.setSpan(StrikethroughSpan(), compareAtStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.compare_price_gray)),
        compareAtStart,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(text, TextView.BufferType.SPANNABLE)
}
