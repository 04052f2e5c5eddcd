/*
 * A carousel cell that reuses ViewAllViewHolder with R.string.view_collection as its label and
 * adds no behavior of its own.
 */
package co.belvirex.app.main.dashboard.viewholders.singleCollectionCarousel

import android.view.ViewGroup
import co.belvirex.app.R
import co.belvirex.app.utils.viewholders.ViewAllViewHolder

class DashboardSingleCollectionCarouselViewCollectionViewHolder(
    parent: ViewGroup
): ViewAllViewHolder(parent, R.string.view_collection)
