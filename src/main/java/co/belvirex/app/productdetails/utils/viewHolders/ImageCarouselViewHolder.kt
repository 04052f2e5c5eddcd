/*
 * Shows one carousel image: it inflates the item layout, loads the URL through the shared Glide
 * RequestManager, then applies the aspect-ratio and scale extensions to the ImageView.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.productdetails.R
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setAspectRatio
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setUrlWithOwner

import com.bumptech.glide.RequestManager

class ImageCarouselViewHolder(

    private val glideManager: RequestManager,
    parent: ViewGroup

) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_image_carousel)) {

    fun setupView(
        url: String,
        listener: ((url: String) -> Unit)?,
        listenerWithSharedElement: ((view: ImageView, url: String) -> Unit)?
    ) {

        val imageView = itemView.findViewById<ImageView>(R.id.imageView).apply {
            setUrlWithOwner(glideManager, url)
            setAspectRatio()
            setImageScale()
        }
        // The plain URL callback wins: when listener is set, its Unit result is non-null, so the
        // elvis branch is skipped. The shared-element callback runs only when listener is null,
        // and a tap does nothing when both are null.
        itemView.setSafeOnClickListener {
            listener?.invoke(url)
                ?: listenerWithSharedElement?.invoke(imageView, url)
        }
    }
}
