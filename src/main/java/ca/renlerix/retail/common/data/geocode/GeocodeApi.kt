/*
 * Retrofit interface for a geocode JSON endpoint. getGeocode sends the address, the component
 * filter and the key as query parameters and returns the raw HTTP response.
 */
package ca.renlerix.retail.common.data.geocode

import com.newrelic.agent.android.instrumentation.Instrumented
import app.geocode.GeocodeResultDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@Instrumented
interface GeocodeApi {

    @GET("maps/api/geocode/json")
    suspend fun getGeocode(
            @Query("address") address: String,
            @Query("components") components: String,
            @Query("key") apiKey: String
    ): Response<GeocodeResultDto>
}
