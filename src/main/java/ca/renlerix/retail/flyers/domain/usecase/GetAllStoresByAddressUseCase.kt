/*
 * Finds stores near a free-text address by geocoding it and passing the first match's coordinates
 * to GetAllStoresByLatLngUseCase.
 */
package ca.renlerix.retail.flyers.domain.usecase

import app.hours.StoreDetails
import com.google.android.gms.maps.model.LatLng
import geocode.GeocodeRepository
import results.Result

class GetAllStoresByAddressUseCase(
    private val geocodeRepository: GeocodeRepository,
    private val getAllStoresByLatLngUseCase: GetAllStoresByLatLngUseCase
) {
    suspend operator fun invoke(address: String): Result<List<StoreDetails>> {
        val location =
            (geocodeRepository.geocode(address) as? app.common.result.Result.Success)?.data?.firstOrNull()
        // When geocoding fails or finds no match, the search still runs, at latitude 0.0 and
        // longitude 0.0.
        val latLng =
            LatLng(
                location?.lat ?: 0.0,
                location?.lng ?: 0.0
            )
        return getAllStoresByLatLngUseCase(latLng)
    }
}
