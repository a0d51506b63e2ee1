/*
 * Geocodes an address by calling GeocodeApi on the given dispatcher. executeSafely then turns the
 * response into a result through GeocodeResponseMapper.
 */
package ca.renlerix.retail.common.data.geocode

import ca.renlerix.retail.common.data.networking.executeSafely
import com.newrelic.agent.android.instrumentation.Instrumented
import geocode.GeocodeCoordinate
import geocode.GeocodeRepository
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GeocodeRepositoryImpl(
        val api: GeocodeApi,
        val mapper: GeocodeResponseMapper,
        val apiKey: String,
        val dispatcher: CoroutineDispatcher
) : GeocodeRepository {

    override suspend fun geocode(address: String): app.common.result.Result<List<GeocodeCoordinate>> {
        // The components filter is fixed to country:CA, so every lookup is restricted to Canada.
        return executeSafely(dispatcher, mapper, { api.getGeocode(address, "country:CA", apiKey) })
    }
}
