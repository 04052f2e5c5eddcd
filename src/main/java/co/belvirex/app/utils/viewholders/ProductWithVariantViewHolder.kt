/*
 * A carousel holder whose content is driven by assigning item. Each non-null value redraws the
 * variant view from its product and variantId, while null is stored without touching the views.
 */
package co.belvirex.app.utils.viewholders

import android.view.ViewGroup

import co.belvirex.app.utils.adapters.BaseProductCarouselItemViewHolder
import co.belvirex.app.utils.pokos.ProductWithVariantId

import com.bumptech.glide.RequestManager

class ProductWithVariantViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup
) : BaseProductCarouselItemViewHolder(glideManager, parent) {

    var item: ProductWithVariantId? = null
        set(value) {
            field = value

            value?.let {
                setupVariantView(
                    product = it.product,
                    variantId = it.variantId
                )
            }
        }
}
