/*
 * Binds a ProductOptionsSelectorView inside a bare Activity with two options and records every
 * list of selected options its listener receives. Color has two values and nothing preselected;
 * Size has one value preselected at index 0. The first spinner then picks Olive and the second its
 * name row, and the expected list holds one report per spinner change, each naming only the
 * options that have a value at that moment.
 */
package co.belvirex.app.productdetails.utils.customviews

import android.app.Activity
import android.os.Looper
import android.widget.Spinner

import co.belvirex.app.models.productoption.LegacyProductOption
import co.belvirex.app.models.productoption.LegacyProductOptionValue
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.utils.listeners.ProductOptionsSelectionListener

import com.shopify.buy3.Storefront

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The option spinners of the legacy product page report the options that have a value chosen,
 * each time one of them changes.
 */
@RunWith(RobolectricTestRunner::class)
class ProductOptionsSelectorViewTest {

    @Test
    fun eachChangeReportsOnlyTheOptionsWithAValue() {
        // A plain Activity is enough to host the view and give the spinners a window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val selector = ProductOptionsSelectorView(activity)
        activity.setContentView(selector)

        val reports = mutableListOf<List<Pair<String, String>>>()
        selector.bind(
            listOf(
                LegacyProductOption("Color", listOf(LegacyProductOptionValue("Sand", true), LegacyProductOptionValue("Olive", true)), null),
                // A single value comes preselected.
                LegacyProductOption("Size", listOf(LegacyProductOptionValue("M", true)), 0)
            ),
            object : ProductOptionsSelectionListener {
                override fun onSelectedOptionsUpdated(selectedOptions: List<Storefront.SelectedOption>) {
                    reports.add(selectedOptions.map { it.name to it.value })
                }
            }
        )
        // Lets the spinners settle after binding; the expected list shows that binding alone
        // produces no report.
        idle()

        // Row 0 of each spinner is the option's name: choosing it clears that option.
        activity.findViewById<Spinner>(R.id.firstProductOptionSpinner).setSelection(2)
        idle()
        // Row 0 is the name, so Size loses its value and the second report keeps Color alone.
        activity.findViewById<Spinner>(R.id.secondProductOptionSpinner).setSelection(0)
        idle()

        // First report: row 2 of the first spinner is Olive (row 0 the name Color, row 1 Sand)
        // together with the preselected M.
        assertEquals(
            listOf(
                listOf("Color" to "Olive", "Size" to "M"),
                listOf("Color" to "Olive")
            ),
            reports
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
