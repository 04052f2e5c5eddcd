/*
 * Checks that generated view-binding classes inflate their layouts under Robolectric and resolve
 * their view ids. Two tests inflate one binding each, one from the base package and one from the
 * favorite module, and compare ids and resource names. The third finds every binding class in the
 * compiled output and inflates each one inside a Material-themed activity. It gathers the failures
 * into one list, so a single run reports every broken layout.
 */
package co.belvirex.app

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.databinding.ItemBaseProductCarouselItemBinding
import co.belvirex.app.favorite.databinding.FragmentFavoriteBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    /**
     * A getter, so each use builds an inflater from the application context, which has no activity
     * theme applied.
     */
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun baseBindingInflatesThroughTheBaseR() {
        val binding = ItemBaseProductCarouselItemBinding.inflate(inflater)

        assertEquals(R.id.itemName, binding.itemName.id)
        // The resource name puts soldOut in the base package's namespace, so the base layout's ids
        // come from the base R.
        assertEquals("co.belvirex.app:id/soldOut", binding.root.resources.getResourceName(binding.soldOut.id))
    }

    @Test
    fun moduleBindingKeepsItsCommittedPackageByte() {
        val binding = FragmentFavoriteBinding.inflate(inflater)

        // Pins the id to a fixed literal, so any change in how the module numbers its ids fails
        // here, and not only in the R comparison below.
        assertEquals(0x75020003, binding.recyclerView.id)
        assertEquals(co.belvirex.app.favorite.R.id.recyclerView, binding.recyclerView.id)
        assertTrue(binding.recyclerView is RecyclerView)
        // The module's layout resolves under the module's own package name, not the base one.
        assertEquals(
            "co.belvirex.app.favorite:layout/fragment_favorite",
            binding.root.resources.getResourceName(co.belvirex.app.favorite.R.layout.fragment_favorite)
        )
    }

    @Test
    fun everyBindingFindsEachViewItBindsInItsLayout() {
        // The path is relative to the working directory, so the scan depends on compiled classes
        // being under target/classes.
        val classes = File("target/classes")
        // Keeps only class files in a databinding directory whose names end in Binding.class. The
        // '$' check drops nested classes. Each path becomes a class name, for example
        // co/belvirex/app/databinding/XBinding.class becomes co.belvirex.app.databinding.XBinding.
        val bindings = classes.walk()
            .filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") && '$' !in it.name }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .toList()
        // Stops the test from passing with nothing checked: a wrong or empty directory would give
        // an empty failure list.
        assertTrue(bindings.size > 100)
        // Screens with Material views and fragment containers inflate in a Material-themed activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.create().get()
        // Inflating through the themed activity lets Material theme attributes in the layouts
        // resolve.
        val inflater = LayoutInflater.from(activity)
        // A binding that inflates maps to null and drops out. Each failure yields "class:
        // message".
        val failures = bindings.mapNotNull { name ->
            val type = Class.forName(name)
            // Reflection wraps a failure inside inflate in another exception, so the catch prefers
            // the cause's message.
            try {
                // Takes whichever inflate overload has the fewest parameters. take() then cuts the
                // argument list to fit it: 1 passes only the inflater, 2 adds the parent, and 3
                // also passes attach=false.
                val inflate = type.methods.filter { it.name == "inflate" }.minBy { it.parameterCount }
                // The receiver is null because the generated inflate methods are static.
                inflate.invoke(null, *listOf(inflater, FrameLayout(activity), false).take(inflate.parameterCount).toTypedArray())
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e).message}"
            }
        }
        // Comparing with an empty list makes a failed assertion print every failing binding with
        // its message.
        assertEquals(emptyList<String>(), failures)
    }
}
