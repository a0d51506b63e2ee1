package ca.renlerix.retail.flyers.store_locator

import androidx.compose.runtime.State
import app.hours.StoreDetails
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

class StoreMapBoundsContinuation(
    private val viewModel: StoreLocatorViewModel,
    private val cameraPositionState: CameraPositionState,
    private val stores: State<List<StoreDetails>>
) {
    suspend operator fun invoke() {
        // An empty list leaves the camera where it is.
        if (stores.value.isNotEmpty()) {
            val bounds = LatLngBounds.builder()
            val firstStoreNumber = stores.value[0].number
            // Matched by number against the preferred store's data; a null preferred store never
            // matches.
            val preferredStoreNumber = viewModel.preferredStoreData.value?.number
            // Leave the preferred store out of the bounds when it heads the list
            val combinedStoresWithoutPreferredStore =
                if (firstStoreNumber == preferredStoreNumber) {
                    stores.value.drop(1)
                } else {
                    stores.value
                }
            combinedStoresWithoutPreferredStore.forEach {
                bounds.include(LatLng(it.coordinates.latitude, it.coordinates.longitude))
            }
            // The bounds get 100 px of padding on each side. A list of only the preferred store has
            // no points left, and bounds without points throw, so the camera stays where it is.
            if (combinedStoresWithoutPreferredStore.isNotEmpty()) cameraPositionState.animate(
                update = CameraUpdateFactory.newLatLngBounds(bounds.build(), 100),
                durationMs = Int.MAX_VALUE
            )
        }
    }
}
