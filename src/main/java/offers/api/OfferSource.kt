package offers.api

import app.cds.CdsException
import app.common.result.Result
import app.hours.StoreDetails
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface OfferSource {

    suspend fun loadStores(maxCount: Int, radius: Int?, latitude: Double?, longitude: Double?): List<StoreDetails>

    /**
     * Filters default to null, so callers may pass only the limit. A failed look-up comes back as Result.Error.
     */
    suspend fun fetch(radiusInMiles: Int? = null, limit: Int? = null, lat: Double? = null, lng: Double? = null): Result<List<StoreDetails>> =
        try {
            Result.Success(loadStores(limit ?: Int.MAX_VALUE, radiusInMiles, lat, lng))
        } catch (e: CdsException) {
            Result.Error(e)
        }
}
