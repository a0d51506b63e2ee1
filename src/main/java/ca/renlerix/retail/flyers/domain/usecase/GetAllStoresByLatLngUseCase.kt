/*
 * Fetches stores within 10 miles of a coordinate from OfferSource and converts its app.common
 * Result into the results Result type this package returns.
 */
package ca.renlerix.retail.flyers.domain.usecase

import app.hours.StoreDetails
import com.google.android.gms.maps.model.LatLng
import offers.api.OfferSource
import results.Result

class GetAllStoresByLatLngUseCase( private val storeRepository: OfferSource) {
    suspend operator fun invoke(latLng: LatLng): Result<List<StoreDetails>> {
        // Both Result types have a Success and an Error case, so the data or exception is passed
        // across as is.
        return when (val result: app.common.result.Result<List<StoreDetails>> =  storeRepository.fetch(radiusInMiles = 10, limit = 1_000_000, latLng.latitude, latLng.longitude)) {
            is app.common.result.Result.Success -> {
                Result.Success(result.data)
            }

            is app.common.result.Result.Error -> {
                Result.Error(result.exception)
            }
        }
    }
}
