/*
 * Binds a product gallery block, showing either an image carousel with a page indicator or a
 * placeholder when there are no images, along with a favorite toggle, an optional promo label and
 * a shop-similar button. onItemChanged does the full bind, and handlePayload applies partial
 * updates for the selected image and the favorite state. currentVisiblePosition is shared by
 * programmatic scrolls in updateSelectedImage and by swipes the snap helper reports. An index the
 * listener sends back in a payload is therefore not reported again as a new GalleryImageChanged
 * action. Favorite toggles, image taps, swipes and shop-similar taps all leave through
 * PDPStateListener.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockGalleryBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.helpers.PagerSnapHelper
import co.belvirex.app.productdetails.utils.pokos.viewitems.GalleryViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PromoBannerViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPAction
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.productdetails.utils.viewHolders.ImageCarouselAdapter
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setAspectRatio
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.extensions.setIsVisible
import co.belvirex.app.utils.listeners.FavoriteButtonListener

import com.bumptech.glide.Glide

/**
 * Binding for the gallery block
 */
class GalleryViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_gallery),
    PDPPayloadHandler,
    FavoriteButtonListener {

    private val binding = ItemBlockGalleryBinding.bind(itemView)
    private var snapHelper: PagerSnapHelper? = null
    /**
     * Null until the first scroll or swipe. Both comparisons treat null as different from any
     * index, so the first index is always applied or reported.
     */
    private var currentVisiblePosition: Int? = null
    /**
     * Holds the list from the latest bind, so the snap helper callback created on the first bind
     * resolves positions against the current images.
     */
    private var imageUrls: List<String> = emptyList()

    override fun onItemChanged(block: PDPBlockViewItem) {
        // Blocks of any other type are ignored and leave the views as they were.
        val galleryViewItem = block as? GalleryViewItem ?: return

        when {
            // Show the placeholder when there are no images
            galleryViewItem.imageUrls.isEmpty() -> setupEmptyPlaceholder()
            else -> setupImagePager(galleryViewItem)
        }

        setupFavoritesButton(galleryViewItem)
        setupPromoBanner(galleryViewItem.promoBanner)
        setupShopSimilar(galleryViewItem)
    }

    override fun handlePayload(payload: PDPPayload) {
        when (payload) {
            is PDPPayload.SelectedProductOptionsChanged -> {
                updateSelectedImage(payload.selectedImageIndex)
            }
            is PDPPayload.FavoriteChanged -> {
                if (binding.favoriteButton.isChecked != payload.newState) {
                    binding.favoriteButton.setChecked(payload.newState)
                }
            }
            else -> { }
        }
    }

    override fun onEvent(button: ImageView?, buttonState: Boolean) {
        // The new toggle state goes out as a ToggleFavorite action; the button argument is not
        // read.
        listener.onStateChanged(PDPAction.ToggleFavorite(buttonState))
    }

    private fun setupImagePager(block: GalleryViewItem) {
        binding.emptyPlaceholder.gone()
        imageUrls = block.imageUrls
        // A fresh adapter is set on every bind, and its image taps go to onImageClick with the
        // tapped ImageView for the shared-element screen.
        ImageCarouselAdapter(
            Glide.with(context),
            listenerWithSharedElement = ::onImageClick
        ).apply {
            images = block.imageUrls
        }.also {
            binding.recyclerView.adapter = it
        }

        binding.circleIndicator.attachToRecyclerView(binding.recyclerView)

        // Created and attached only on the first bind of this holder; later binds reuse it, and its
        // position callback reads the image list of the latest bind.
        if (snapHelper == null) {
            snapHelper = PagerSnapHelper(
                onPositionChanged = { position -> onImagePositionChanged(position, imageUrls) }
            ).apply {
                attachToRecyclerView(binding.recyclerView)
            }
        }

        // If the block's selectedIndex equals the position kept from an earlier bind of this
        // holder, no scroll happens.
        updateSelectedImage(block.selectedIndex)
    }

    private fun setupEmptyPlaceholder() {
        binding.emptyPlaceholder.apply {
            visible()
            setAspectRatio()
            setImageScale()
        }
    }

    private fun setupFavoritesButton(block: GalleryViewItem) {
        binding.favoriteContainer.setIsVisible(block.showFavorites)
        // The checked state is applied even when the container is hidden. When favoriting is not
        // allowed, a separate view is shown whose tap opens the favorite dialog instead.
        binding.favoriteButton.setChecked(block.isFavorited)
        if (block.isFavoritingAllowed) {
            binding.favoritingNotAllowed.gone()
            binding.favoriteButton.setEventListener(this)
        } else {
            binding.favoritingNotAllowed.visible()
            binding.favoritingNotAllowed.setSafeOnClickListener {
                listener.openFavoriteDialog()
            }
        }
    }

    private fun setupShopSimilar(block: GalleryViewItem) {
        if (block.showShopSimilar) {
            binding.shopSimilarLayout.visible()
            binding.shopSimilarLayout.setSafeOnClickListener {
                // The first visible item of the linear layout manager is the image shown after
                // snapping. findFirstVisibleItemPosition returns -1 when nothing is visible, and
                // getOrNull(-1) is null, so the tap then does nothing.
                getFirstVisibleItemPosition()?.let { index ->
                    block.imageUrls.getOrNull(index)?.let { selectedImageUrl ->
                        listener.shopSimilar(selectedImageUrl)
                    }
                }
            }
        } else {
            binding.shopSimilarLayout.gone()
        }
    }

    private fun setupPromoBanner(promoBannerViewItem: PromoBannerViewItem?) {
        val textView = binding.promoBannerLabel
        // A null banner hides the label; otherwise text, text color and background all come from
        // the item.
        if (promoBannerViewItem == null) {
            textView.gone()
        } else {
            textView.visible()
            textView.text = promoBannerViewItem.text
            textView.setTextColor(promoBannerViewItem.textColorInt)
            textView.setBackgroundColor(promoBannerViewItem.backgroundColorInt)
        }
    }

    private fun onImageClick(imageView: ImageView, imageUrl: String) {
        listener.openFullImageSharedActivity(imageView, imageUrl)
    }

    private fun updateSelectedImage(index: Int) {
        // Scroll the carousel and indicator only when the selected index differs from the shown one
        if (currentVisiblePosition == null || index != currentVisiblePosition) {
            currentVisiblePosition = index
            binding.recyclerView.scrollToPosition(index)
            binding.circleIndicator.setCurrentPosition(index)
        }
    }

    private fun getFirstVisibleItemPosition(): Int? {
        return (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
    }

    private fun onImagePositionChanged(newPosition: Int, imageUrls: List<String>) {
        // Example: updateSelectedImage(2) stores 2, so a snap that then reports 2 sends nothing. A
        // swipe to 3 sends GalleryImageChanged with imageUrls[3] and index 3, and stores 3.
        if (currentVisiblePosition == null || newPosition != currentVisiblePosition) {
            currentVisiblePosition = newPosition
            listener.onStateChanged(
                PDPAction.GalleryImageChanged(
                    imageUrl = imageUrls[newPosition],
                    newSelectedIndex = newPosition
                )
            )
        }
    }
}
