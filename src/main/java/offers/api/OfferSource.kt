package offers.api

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface OfferSource {
    /**
     * Filters default to null, so callers may pass only the offer type.
     */
    suspend fun fetch(type: Int, limit: Int? = null, lat: Double? = null, lng: Double? = null): Any
}
