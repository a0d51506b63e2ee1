/*
 * Loads the preferred store for a search mode through the view model's use case. On success it
 * logs the store, publishes it as the preferred store and moves the view model's position to its
 * coordinates. On error it only logs, so the earlier preferred store and position stay unchanged.
 */
package ca.renlerix.retail.flyers.store_locator

import com.google.android.gms.maps.model.LatLng
import logging.AppLogger
import results.Result
import results.SearchMode

class RetrievePreferredStoreContinuation(
    private val viewModel: StoreLocatorViewModel,
    private val source: SearchMode
) {
    suspend operator fun invoke() {
        when (val result = viewModel.getStoreUseCase(source)) {
            is Result.Success -> {
                val store = result.data
                AppLogger.tag(StoreLocatorViewModel.TAG)
                AppLogger.d("Got preferred store: $store")
                viewModel.preferredStoreData.value = store
                viewModel.updateLatLng(
                    LatLng(
                        store.coordinates.latitude,
                        store.coordinates.longitude
                    )
                )
            }
            is Result.Error -> {
                AppLogger.tag(StoreLocatorViewModel.TAG)
                AppLogger.d("Failed to get preferred store")
            }
        }
    }
}
