/*
 * Places one map marker for each store with non-zero coordinates and sizes it by whether the store
 * is selected or preferred. StoreItemContent renders each marker's content. The marker is keyed by
 * store number and size, so a change in either redraws it. A click runs a MarkerClickHandler for
 * that store.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.hours.StoreDetails
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState

class StoreMarkersContent(
    private val stores: State<List<StoreDetails>>,
    preferredStore: State<StoreDetails?>,
    selectedStore: State<StoreDetails?>,
    private val viewModel: StoreLocatorViewModel
) {
    private val preferredStore: State<StoreDetails?> = preferredStore
    private val selectedStore: State<StoreDetails?> = selectedStore

    @Composable
    operator fun invoke() {
        stores.value.forEach { store ->
            val coordinates = store.coordinates
            val number = store.number
            // Both coordinates must differ from 0.0, so a store at (0.0, -79.4) is skipped as well
            // as one at (0.0, 0.0).
            val coordinatesNonZero =
                coordinates.latitude != 0.0 && coordinates.longitude != 0.0
            if (coordinatesNonZero) {
                val isPreferred = preferredStore.value?.number == number
                val isSelected = selectedStore.value?.number == number
                // The selected store is enlarged; the preferred one only while nothing is selected
                val isLarge = isPreferred && selectedStore.value == null || isSelected
                val location = LatLng(coordinates.latitude, coordinates.longitude)
                MarkerComposable(
                    Pair(number, isLarge),
                    state = MarkerState(location),
                    onClick = remember(viewModel, location, store) {
                        // Remembered per view model, location and store, so recomposition reuses
                        // the same handler.
                        MarkerClickHandler(viewModel, location, store)
                    },
                    content = {
                        StoreItemContent(isLarge, store)
                    }
                )
            }
        }
    }
}
