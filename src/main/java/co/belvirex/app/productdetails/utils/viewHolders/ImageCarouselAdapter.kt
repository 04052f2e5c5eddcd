/*
 * Binds a list of image URLs into a RecyclerView carousel. It creates one ImageCarouselViewHolder
 * per row and hands each its URL plus both optional click callbacks; the holder decides which of
 * the two callbacks runs.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

class ImageCarouselAdapter(
    private val glideManager: RequestManager,
    private val listener: ((url: String) -> Unit)? = null,
    private val listenerWithSharedElement: ((view: ImageView, url: String) -> Unit)? = null
) : RecyclerView.Adapter<ImageCarouselViewHolder>() {

    /**
     * Assigning a new list triggers a full rebind through notifyDataSetChanged, so every row is
     * redrawn even when only one URL differs.
     */
    var images: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageCarouselViewHolder {
        return ImageCarouselViewHolder(glideManager, parent)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ImageCarouselViewHolder, position: Int) {
        holder.setupView(images[position], listener, listenerWithSharedElement)
    }
}
