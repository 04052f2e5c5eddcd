// Stands in for a Google map (the Maps SDK of Google Play services is not served and needs Play
// services): a plain view placing a marker per position, fitted to the markers' bounds, that opens
// the marker's info window, a view the app makes, above it when it is tapped.
package co.belvirex.stubs.maps

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Latitude runs up and longitude across, each scaled to fill the view less a margin of one marker.
 * A tap beside the markers closes the info window.
 */
class StandInMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Marker(val latitude: Double, val longitude: Double, val title: String, val tag: Any?)

    /** The info window of a marker; null shows none. */
    var infoWindowAdapter: ((Marker) -> View?)? = null

    var onMarkerClickListener: ((Marker) -> Unit)? = null

    private val markerSize = (32 * resources.displayMetrics.density).toInt()
    private val markerViews = mutableMapOf<View, Marker>()
    private var infoWindow: Pair<View, Marker>? = null

    init {
        setBackgroundColor(MAP_COLOR)
        setOnClickListener { hideInfoWindow() }
    }

    fun setMarkers(markers: List<Marker>, @DrawableRes icon: Int) {
        hideInfoWindow()
        markerViews.keys.forEach(::removeView)
        markerViews.clear()
        markers.forEach { marker ->
            val view = ImageView(context).apply {
                setImageResource(icon)
                contentDescription = marker.title
                setOnClickListener {
                    showInfoWindow(marker.tag)
                    onMarkerClickListener?.invoke(marker)
                }
            }
            markerViews[view] = marker
            addView(view, LayoutParams(markerSize, markerSize))
        }
    }

    /** Opens the info window of the marker with this tag, unless it is open already. */
    fun showInfoWindow(tag: Any?) {
        val marker = markerViews.values.firstOrNull { it.tag == tag } ?: return
        if (infoWindow?.second === marker) return
        hideInfoWindow()
        infoWindow = infoWindowAdapter?.invoke(marker)?.let { view ->
            // A tap inside the window does not reach the map.
            view.isClickable = true
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            view to marker
        }
    }

    fun hideInfoWindow() {
        infoWindow?.first?.let(::removeView)
        infoWindow = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val markers = markerViews.values
        val south = markers.minOfOrNull { it.latitude } ?: return
        val north = markers.maxOf { it.latitude }
        val west = markers.minOf { it.longitude }
        val east = markers.maxOf { it.longitude }
        fun x(marker: Marker) = markerSize + (if (east > west) (marker.longitude - west) / (east - west) else 0.5) * (width - 2 * markerSize)
        fun y(marker: Marker) = markerSize + (if (north > south) (north - marker.latitude) / (north - south) else 0.5) * (height - 2 * markerSize)
        // A marker's point is the middle of its lower edge.
        markerViews.forEach { (view, marker) ->
            val markerLeft = x(marker).toInt() - markerSize / 2
            val markerTop = y(marker).toInt() - markerSize
            view.layout(markerLeft, markerTop, markerLeft + markerSize, markerTop + markerSize)
        }
        infoWindow?.let { (view, marker) ->
            val windowLeft = (x(marker).toInt() - view.measuredWidth / 2).coerceIn(0, (width - view.measuredWidth).coerceAtLeast(0))
            val windowTop = (y(marker).toInt() - markerSize - view.measuredHeight).coerceAtLeast(0)
            view.layout(windowLeft, windowTop, windowLeft + view.measuredWidth, windowTop + view.measuredHeight)
        }
    }

    private companion object {
        const val MAP_COLOR = 0xFFE5EEF2.toInt()
    }
}
