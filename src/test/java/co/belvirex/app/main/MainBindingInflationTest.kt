/*
 * Inflates three view bindings of the main module with an AppCompat-themed inflater. It checks
 * that their views carry ids and a layout name from this module's R. It also checks that a layout
 * here resolves a string from another package.
 */
package co.belvirex.app.main

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import co.belvirex.app.main.databinding.FragmentDashboardBinding
import co.belvirex.app.main.databinding.ItemDashboardCollectionsCarouselBinding
import co.belvirex.app.main.databinding.ItemDashboardFeaturedProductsGridBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainBindingInflationTest {

    // The activities' theme, which TabLayout requires.
    private val inflater
        get() = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        )

    @Test
    fun mainBindingsInflateThroughTheModuleRAtPackageByte0x7e() {
        val carousel = ItemDashboardCollectionsCarouselBinding.inflate(inflater)
        val grid = ItemDashboardFeaturedProductsGridBinding.inflate(inflater)
        val dashboard = FragmentDashboardBinding.inflate(inflater)

        // Compared with a fixed literal rather than through R, so a change in how this module's
        // ids are numbered fails here.
        assertEquals(0x7e030003, carousel.circleIndicator.id)
        assertEquals(R.id.recyclerView, carousel.recyclerView.id)
        assertEquals(
            "co.belvirex.app.main:layout/fragment_dashboard",
            dashboard.root.resources.getResourceName(R.layout.fragment_dashboard)
        )
        assertEquals(R.id.viewPager, dashboard.viewPager.id)
        // The module layout reaches the base package's string across packages.
        assertEquals("View all", grid.viewAll.text.toString())
    }
}
