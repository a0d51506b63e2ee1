/*
 * Retrofit declaration of the store search endpoint. fetchStores is a suspend call that sends GET
 * stores relative to the base URL and decodes the answer into StoreListDto.
 */
package storeservice

import ca.renlerix.retail.ecom.data.store.model.StoreListDto
import retrofit2.http.GET
import retrofit2.http.Query

/** The retail API's store search: stores near a point, nearest first. */
interface StoreService {

    /**
     * Retrofit drops a query parameter whose argument is null, so the nullable filters are sent
     * only when given, while lang, maxCount and withInventory are always sent.
     */
    @GET("stores")
    suspend fun fetchStores(
        @Query("lang") lang: String,
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
        @Query("radius") radius: Int?,
        @Query("maxCount") maxCount: Int,
        @Query("storeId") storeId: String?,
        @Query("postalCode") postalCode: String?,
        @Query("province") province: String?,
        @Query("type") type: String?,
        @Query("withInventory") withInventory: Boolean
    ): StoreListDto
}
