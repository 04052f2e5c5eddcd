/*
 * Checks the TextView extension setComparePrice, which writes the price followed by the compare-at
 * price and styles them with spans. With "$8.00 " (six characters including the trailing space)
 * and "$10.00", the strike-through must cover exactly 6 to 12, which is the second amount. The
 * foreground colour span, taken from the given colour resource, must run from 0 to 6, so the
 * separating space is coloured along with the price.
 */
package co.belvirex.app.utils.extensions

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.belvirex.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComparePriceTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun onlyTheCompareAtPriceIsStruckThroughAndThePriceTakesItsColour() {
        val textView = TextView(context)

        textView.setComparePrice("$8.00 ", "$10.00", R.color.icon_gray)

        val text = textView.text as Spanned
        assertEquals("$8.00 $10.00", text.toString())
        val strike = text.getSpans(0, text.length, StrikethroughSpan::class.java).single()
        assertEquals(6, text.getSpanStart(strike))
        assertEquals(12, text.getSpanEnd(strike))
        // getSpans returns every colour span that touches 0..6; single picks the one starting at 0
        // and fails if there is none or more than one.
        val priceColour = text.getSpans(0, 6, ForegroundColorSpan::class.java)
            .single { text.getSpanStart(it) == 0 }
        assertEquals(6, text.getSpanEnd(priceColour))
        assertEquals(ContextCompat.getColor(context, R.color.icon_gray), priceColour.foregroundColor)
    }
}
