/*
 * Acts as the flyer use case by running the location service's multi-source lookup on the injected
 * dispatcher and returning its Success or Error result unchanged.
 */
package ca.renlerix.retail.ecom.data.location

import android.location.Location
import app.flyers.FlyerUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.common.result.Result

class LocationRepositoryImpl(
    private val locationService: LocationService,
    private val dispatcher: CoroutineDispatcher
) : FlyerUseCase {
    override suspend fun execute(): Result<Location> {
        return withContext(dispatcher) {
            locationService.getLocationFromAllSources()
        }
    }
}
