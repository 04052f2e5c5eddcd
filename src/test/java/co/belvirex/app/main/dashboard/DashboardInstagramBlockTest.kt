package co.belvirex.app.main.dashboard

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.foursixty.R as FourSixtyR
import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener
import co.belvirex.app.main.R
import co.belvirex.app.main.dashboard.viewholders.DashboardShoppableInstagramViewHolder
import co.belvirex.app.models.foursixty.FourSixtyLink
import co.belvirex.app.models.foursixty.FourSixtyModel
import co.belvirex.app.models.foursixty.FourSixtyProduct
import co.belvirex.app.models.settings.SettingsBlock
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's shoppable Instagram block: its posts, a tap on a tagged product's popup and the
 * "view all" tile at the end.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardInstagramBlockTest {

    @Test
    fun aTaggedProductAndTheViewAllTileReachTheListener() {
        // Shown in an activity's window, as posted layout work only runs in an attached view.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val taps = mutableListOf<String?>()
        val listener = object : FourSixtyListener {
            override fun onProductClicked(product: FourSixtyProduct) {
                taps.add(product.remoteId)
            }

            override fun onViewAllClicked() {
                taps.add("view all")
            }
        }
        val jacket = FourSixtyProduct("9", "Denim Jacket", "$79.00", null)
        val block = SettingsBlock().apply {
            type = "shoppable_instagram"
            multiplier = 1f
            fourSixtyModels = listOf(
                FourSixtyModel(null, listOf(FourSixtyLink(0.5f, 0.4f, jacket))),
                FourSixtyModel(null, emptyList())
            )
        }
        val parent = FrameLayout(context)
        val holder = DashboardShoppableInstagramViewHolder(parent, Glide.with(context), listener)
        parent.addView(holder.itemView)
        activity.setContentView(parent)
        holder.block = block
        layOut()

        val list = holder.itemView.findViewById<RecyclerView>(R.id.fourSixtyRecyclerView)
        assertEquals(3, list.adapter?.itemCount)

        // The marker of the tagged product opens its popup; the popup opens the product.
        val post = list.findViewHolderForAdapterPosition(0)!!.itemView
        post.findViewById<ViewGroup>(FourSixtyR.id.anchorsLayout).getChildAt(0).performClick()
        layOut()
        val productName = post.findViewById<TextView>(FourSixtyR.id.productNameLabel)
        assertEquals("Denim Jacket", productName.text.toString())
        (productName.parent as View).performClick()

        list.scrollToPosition(2)
        layOut()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        assertEquals(listOf("9", "view all"), taps)
    }

    private fun layOut() {
        // Past the one-second guard of the safe click listeners, with posted work and layout run.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) }
    }
}
