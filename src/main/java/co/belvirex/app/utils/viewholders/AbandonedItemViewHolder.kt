/*
 * Shows one image in a list row. The holder inflates item_abandoned and binds its views once, then
 * each bind call loads the URL through the Glide manager it was given.
 */
package co.belvirex.app.utils.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R
import co.belvirex.app.databinding.ItemAbandonedBinding
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setAspectRatio
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setUrlWithOwner

import com.bumptech.glide.RequestManager

class AbandonedItemViewHolder(
    private val glideManager: RequestManager,
    parent: ViewGroup,
    view: View = parent.inflate(R.layout.item_abandoned)
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemAbandonedBinding.bind(itemView)

    fun bind(url: String) {
        with(binding.productImage) {
            // The image is loaded before scaling and aspect ratio are applied to the same view,
            // and the request goes through the RequestManager passed to the holder.
            setUrlWithOwner(glideManager, url)
            setImageScale()
            setAspectRatio()
        }
    }
}
