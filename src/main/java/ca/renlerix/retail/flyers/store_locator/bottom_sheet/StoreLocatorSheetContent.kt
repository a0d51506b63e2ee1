package ca.renlerix.retail.flyers.store_locator.bottom_sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ca.renlerix.retail.flyers.store_locator.StoreLocatorViewModel
import app.hours.StoreDetails
import androidx.lifecycle.viewModelScope
import ca.renlerix.retail.flyers.store_locator.OnViewFlyersClickedSaveStore
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * Holds State objects rather than their values, so reading .value inside invoke makes this content
 * recompose whenever any of them changes.
 */
internal class StoreLocatorSheetContent(
    private val selectedStore: State<StoreDetails?>,
    private val previewStore: State<StoreDetails?>,
    private val stores: State<List<StoreDetails>?>,
    private val callbacks: StoreLocatorViewModel,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A null store list is shown as an empty list. Each callback is remembered per
            // callbacks instance, so the sheet gets the same lambda on every recomposition until
            // the view model changes.
            // The store picked on the map (its marker) is the one whose flyers the member goes on to; until then, the
            // member's own store.
            StoreLocatorSheet(
                myStore = previewStore.value ?: selectedStore.value,
                selectedStore = previewStore.value,
                stores = stores.value.orEmpty(),
                onStoreSelected = remember(callbacks) {
                    { store ->
                        callbacks.setPreviewStore(store)
                    }
                },
                onStoreTitleSelected = remember(callbacks) {
                    { store ->
                        callbacks.updateLatLng(LatLng(store.coordinates.latitude, store.coordinates.longitude))
                    }
                },
                onViewFlyersClicked = remember(callbacks) {
                    { store ->
                        callbacks.viewModelScope.launch { OnViewFlyersClickedSaveStore(callbacks, store)() }
                    }
                }
            )
        }
    }
}
