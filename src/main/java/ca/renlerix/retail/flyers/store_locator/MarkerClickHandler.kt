/*
 * On a marker click, moves the view model to this store's position and sets the store as the
 * preview store.
 */
package ca.renlerix.retail.flyers.store_locator

import app.hours.StoreDetails
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MarkerClickHandler(
    private val viewModel: StoreLocatorViewModel,
    private val position: LatLng,
    private val store: StoreDetails
) : (Marker) -> Boolean {
    override fun invoke(marker: Marker): Boolean {
        viewModel.updateLatLng(position)
        viewModel.setPreviewStore(store)
        // Returning true consumes the click, so the map's default marker behavior does not run.
        return true
    }
}
