/*
 * Shows one feed post and its tagged products. bind sizes the image card, loads the image and,
 * once the row is laid out, adds one animated ProductMarkerView for each link, at the link's
 * relative x and y. Tapping a marker fills new popup content with the product's title, price and
 * image and shows it at the marker. Tapping the same product's marker again toggles that popup.
 * shownProduct, the state that marker taps and bind share, records which product the popup holds,
 * and bind clears it when the row is reused.
 */
package co.belvirex.app.foursixty.utils.viewholders

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import co.belvirex.app.R as BaseR
import co.belvirex.app.foursixty.R
import co.belvirex.app.foursixty.databinding.ItemFourSixtyBinding
import co.belvirex.app.foursixty.databinding.ViewEmbeddedPopupContentBinding
import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener
import co.belvirex.app.foursixty.utils.sealeds.FourSixtyItem
import co.belvirex.app.models.foursixty.FourSixtyLink
import co.belvirex.app.models.foursixty.FourSixtyProduct
import co.belvirex.app.utils.customviews.ProductMarkerView
import co.belvirex.app.utils.extensions.setMultiplier
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.viewholders.BaseViewHolder

import com.bumptech.glide.RequestManager

/**
 * One post: its image with a marker on each tagged product. A marker shows the product in a popup,
 * and a tap on the popup opens it.
 */
class FourSixtyViewHolder(
    parent: ViewGroup,
    private val requestManager: RequestManager,
    private val listener: FourSixtyListener
) : BaseViewHolder(parent, R.layout.item_four_sixty) {

    private val binding = ItemFourSixtyBinding.bind(itemView)

    /**
     * Null when no popup has been opened for the post now bound.
     */
    private var shownProduct: FourSixtyProduct? = null

    fun bind(item: FourSixtyItem.Model) {
        // Items without a multiplier get 1.
        binding.imageCard.setMultiplier(item.multiplier ?: 1f)
        binding.fourSixtyImage.setUrlWithOwner(requestManager, item.model.mainImageUrl)

        // A recycled row may still show the popup of the post it held before.
        if (shownProduct != null) {
            binding.popup.hide()
            shownProduct = null
        }
        // Clears the previous post's markers straight away, so they do not stay visible until the
        // posted call runs.
        binding.anchorsLayout.removeAllViews()
        // The markers are placed once the image has its size.
        binding.anchorsLayout.post { addMarkers(item.model.links) }
    }

    private fun addMarkers(links: List<FourSixtyLink>) {
        // Read inside the posted call, after layout, because x and y are fractions of this size.
        val width = binding.anchorsLayout.width
        val height = binding.anchorsLayout.height
        val markerSize = context.resources.getDimensionPixelSize(BaseR.dimen.four_sixty_marker_size)
        // Cleared again because a rebind before the post runs queues a second call; each call
        // starts empty, so the last one's markers are the ones that remain.
        binding.anchorsLayout.removeAllViews()
        links.forEach { link ->
            val product = link.product ?: return@forEach
            val x = link.x ?: return@forEach
            val y = link.y ?: return@forEach
            val marker = ProductMarkerView(context)
            marker.layoutParams = RelativeLayout.LayoutParams(markerSize, markerSize).apply {
                // Centres the marker on the tagged point. For example, x 0.25, width 800 and size
                // 40 give 200 − 20 = 180.
                leftMargin = (x * width).toInt() - markerSize / 2
                topMargin = (y * height).toInt() - markerSize / 2
            }
            marker.setSafeOnClickListener { onMarkerClicked(it, product) }
            binding.anchorsLayout.addView(marker)
            // The animation is started only after the marker has been added to the layout.
            marker.startAnimation()
        }
    }

    private fun onMarkerClicked(marker: View, product: FourSixtyProduct) {
        // If the tapped marker's product equals the one already in the popup, the popup is shown
        // or hidden rather than rebuilt.
        if (product == shownProduct) {
            binding.popup.toggleVisibility()
            return
        }
        shownProduct = product

        // Fresh content for each newly chosen product, inflated without a parent and handed to the
        // popup below.
        val content = ViewEmbeddedPopupContentBinding.inflate(LayoutInflater.from(context))
        content.productNameLabel.text = product.title
        content.productPriceLabel.text = product.price
        content.imageView.setUrlWithOwner(requestManager, product.imageUrl)
        // A tap on the popup, not on the marker, opens the product.
        content.root.setSafeOnClickListener { listener.onProductClicked(product) }

        // The marker's center in the row, where the popup lives.
        val markerCenter = Point(
            binding.anchorsLayout.left + marker.left + marker.width / 2,
            binding.anchorsLayout.top + marker.top + marker.height / 2
        )
        // Gets the row's size, the marker's centre in row coordinates and half the marker's
        // height. For example, with anchorsLayout at (0, 0), a marker at left 180 and width 40
        // gives a centre x of 200.
        binding.popup.show(itemView.width, itemView.height, markerCenter, marker.height / 2, content.root)
    }
}
