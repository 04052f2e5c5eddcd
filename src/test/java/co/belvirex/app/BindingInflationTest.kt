package co.belvirex.app

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.databinding.ItemBaseProductCarouselItemBinding
import co.belvirex.app.favorite.databinding.FragmentFavoriteBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun baseBindingInflatesThroughTheBaseR() {
        val binding = ItemBaseProductCarouselItemBinding.inflate(inflater)

        assertEquals(R.id.itemName, binding.itemName.id)
        assertEquals("co.belvirex.app:id/soldOut", binding.root.resources.getResourceName(binding.soldOut.id))
    }

    @Test
    fun moduleBindingKeepsItsCommittedPackageByte() {
        val binding = FragmentFavoriteBinding.inflate(inflater)

        assertEquals(0x75020003, binding.recyclerView.id)
        assertEquals(co.belvirex.app.favorite.R.id.recyclerView, binding.recyclerView.id)
        assertTrue(binding.recyclerView is RecyclerView)
        assertEquals(
            "co.belvirex.app.favorite:layout/fragment_favorite",
            binding.root.resources.getResourceName(co.belvirex.app.favorite.R.layout.fragment_favorite)
        )
    }
}
