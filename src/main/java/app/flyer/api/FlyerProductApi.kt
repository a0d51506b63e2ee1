/*
 * Declares a Retrofit suspend call that looks up flyer product data by SKU id, language and store
 * id.
 */
package app.flyer.api

import ca.renlerix.retail.ecom.data.flyers.model.FlyerProductIdDto

import com.newrelic.agent.android.instrumentation.Instrumented

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@Instrumented
interface FlyerProductApi {
    /**
     * The three parameters are sent as the query parameters id, lang and storeId.
     */
    @GET("product/api/v1/product/flyer/DataLookup")
    suspend fun getProductFlyer(
        @Query("id") skuId: String,
        @Query("lang") lang: String,
        @Query("storeId") storeId: String
    ): Response<FlyerProductIdDto>
}
