package com.tortano.android.bellatec.network.apis

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call sends the required banner header, and x-api-version and the date query are left out
 * when null. Results come wrapped in Retrofit's Response, so an error status returns normally and
 * callers need to check isSuccessful. A deal value of "GetAllActiveFlyers" builds the same URL as
 * the active-flyers call.
 */
interface FlyersApi {
    /**
     * Get Publication by deal
     * @param deal  (required)
     * @param banner  (required)
     * @param xApiVersion  (optional)
     * @return [DigitalPublication]
     */
    @GET("api/Flyers/{deal}")
    suspend fun apiFlyersDealGet(@Path("deal") deal: kotlin.String, @Header("banner") banner: kotlin.String, @Header("x-api-version") xApiVersion: kotlin.String? = null): Response<com.tortano.android.bellatec.network.models.DigitalPublication>

    /**
     * Get Flyers
     * @param banner  (required)
     * @param xApiVersion  (optional)
     * @return [List<Flyer>]
     */
    @GET("api/Flyers")
    suspend fun apiFlyersGet(@Header("banner") banner: kotlin.String, @Header("x-api-version") xApiVersion: kotlin.String? = null): Response<kotlin.collections.List<com.tortano.android.bellatec.network.models.Flyer>>

    /**
     * Get All active Flyers
     * @param banner  (required)
     * @param date  (optional)
     * @param xApiVersion  (optional)
     * @return [List<Any>]
     */
    @GET("api/Flyers/GetAllActiveFlyers")
    suspend fun apiFlyersGetAllActiveFlyersGet(@Header("banner") banner: kotlin.String, @Query("date") date: java.time.OffsetDateTime? = null, @Header("x-api-version") xApiVersion: kotlin.String? = null): Response<kotlin.collections.List<kotlin.Any>>

    /**
     * Get Current Flyer publications for the given store and language
     * @param storeId  (required)
     * @param lang  (required)
     * @param banner  (required)
     * @param date  (optional)
     * @param xApiVersion  (optional)
     * @return [CurrentFlyerPublications]
     */
    @GET("api/Flyers/{storeId}/{lang}")
    suspend fun apiFlyersStoreIdLangGet(@Path("storeId") storeId: kotlin.String, @Path("lang") lang: kotlin.String, @Header("banner") banner: kotlin.String, @Query("date") date: java.time.OffsetDateTime? = null, @Header("x-api-version") xApiVersion: kotlin.String? = null): Response<com.tortano.android.bellatec.network.models.CurrentFlyerPublications>

}
