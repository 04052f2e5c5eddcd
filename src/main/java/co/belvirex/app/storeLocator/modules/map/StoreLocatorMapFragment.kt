/*
 * Draws the stores from the shared store locator view model as markers on the map view, each
 * marker carrying its StoreLocator as tag. Marker taps go to the view model. The selected store it
 * publishes opens that store's info window, built by infoWindow, whose heart and Pick up button
 * report back to the view model.
 */
package co.belvirex.app.storeLocator.modules.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.models.storelocator.StoreLocator
import co.belvirex.app.modules.base.BaseFragment
import co.belvirex.app.storeLocator.R
import co.belvirex.app.storeLocator.databinding.ItemMapInfoWindowBinding
import co.belvirex.app.storeLocator.modules.storelocator.StoreLocatorViewModel
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.listeners.FavoriteButtonListener
import co.belvirex.stubs.maps.StandInMapView

/**
 * The map tab of the store locator: a marker per store; a tapped marker (or a store tapped in the
 * list) opens its info window with the address, the favourite heart and Pick up.
 */
class StoreLocatorMapFragment : BaseFragment() {

    private val viewModel by lazy { ViewModelProvider(requireParentFragment()).get(StoreLocatorViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_store_locator_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val map = view.findViewById<StandInMapView>(R.id.fragmentMapContainer)
        // The tag cast relies on every marker coming from the stores observer below, which sets
        // each tag to a StoreLocator.
        map.infoWindowAdapter = { marker -> infoWindow(map, marker.tag as StoreLocator) }
        map.onMarkerClickListener = { viewModel.onMarkerClicked(it.tag as StoreLocator) }
        setupObserver(viewModel.storesLiveData to { stores ->
            map.setMarkers(stores.map { StandInMapView.Marker(it.latitude, it.longitude, it.name, it) }, R.drawable.ic_map_marker)
        })
        // A null selection opens nothing.
        setupNullableObserver(viewModel.selectedStoreLiveData to { store -> store?.let(map::showInfoWindow) })
    }

    /**
     * Builds a new window view on each call, filled from the given store.
     */
    private fun infoWindow(map: StandInMapView, store: StoreLocator): View = ItemMapInfoWindowBinding.inflate(layoutInflater, map, false).run {
        name.text = store.name
        address.text = store.address
        // The heart's state comes from the favourites known when the window is built; with none
        // known yet it starts unchecked.
        favoriteButton.isChecked = store.id in viewModel.favoriteStoreIdsLiveData.value.orEmpty()
        favoriteButton.setEventListener(object : FavoriteButtonListener {
            override fun onEvent(button: ImageView?, buttonState: Boolean) = viewModel.onFavoriteClicked(store, buttonState)
        })
        pickUpButton.setOnClickListener { viewModel.onPickUpClicked(store) }
        root
    }
}
