/*
 * Declares three GET lookups against an external search service, each authenticated by the key
 * query parameter. findByTerm searches by country and term, findNextPage continues a result set
 * from its LastId, and retrieveById fetches one record by its id.
 */
package briverex

import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponse
import ca.renlerix.retail.triangle.select.network.canadapostmodel.searchviaId.AddressSearchViaIdResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

@Instrumented
interface BriveRexApi {

    @GET(value = "find/v2.10/json.ws")
    fun findByTerm(
        @Query("key") apiKey: String, @Query("Country") countryCode: String,
        @Query("SearchTerm") searchKey: String
    ): Call<BriveRexResponse>

    @GET(value = "find/v2.10/json.ws?")
    fun findNextPage(@Query("key") apiKey: String, @Query("LastId") nextId: String): Call<BriveRexResponse>

    @GET(value = "retrieve/v2.11/json.ws")
    fun retrieveById(@Query("key") apiKey: String, @Query("id") searchId: String): Call<AddressSearchViaIdResponse>
}
