package com.tortano.android.bellatec.network.apis

import com.tortano.android.bellatec.FilterOptions
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All calls need the banner header and leave out x-api-version when it is null. Path values such
 * as deal, storeId and lang are URL-encoded by Retrofit, so a slash inside one is sent as %2F and
 * does not split the path. The count call takes a publication id, not a deal. List query
 * parameters are sent as repeated keys: pageNo = [1, 3] adds ?pageNo=1&pageNo=3, a null list adds
 * nothing, and null elements are skipped. A null start, end or savings is left out of the query.
 * The GET and POST search calls share one path: the GET form carries its filters in the query
 * string, and the POST forms carry FilterOptions as the request body. Every call returns
 * Retrofit's Response, so an error status does not throw; the body is then null and callers need
 * to check isSuccessful. Network failures still throw from the suspend call.
 */
interface PagesApi {
    /**
     * Get number of pages per publication
     * @param pubId  (required)
     * @param banner  (required)
     * @param xApiVersion  (optional)
     * @return [kotlin.Int] 
     */
    @GET("api/Pages/{pubId}/count")
    suspend fun apiPagesPubIdCountGet(@Path("pubId") pubId: kotlin.String, @Header("banner") banner: kotlin.String, @Header("x-api-version") xApiVersion: kotlin.String? = null): Response<kotlin.Int>

    /**
     * Get all dropdown contents for publications
     * @param deal  (required)
     * @param storeId  (required)
     * @param lang  (required)
     * @param banner  (required)
     * @param xApiVersion  (optional)
     * @return [DropdownItems]
     */
    @GET("api/Pages/{deal}/{storeId}/{lang}/AllDropdownItems")
    suspend fun apiPagesDealStoreIdLangAllDropdownItemsGet(@Path("deal") deal: kotlin.String, @Path("storeId") storeId: kotlin.String, @Path("lang") lang: kotlin.String, @Header("banner") banner: kotlin.String, @Header("x-api-version") xApiVersion: kotlin.String? = null): Response<com.tortano.android.bellatec.network.models.DropdownItems>

    /**
     * Get list of categories for a publication
     * @param deal  (required)
     * @param storeId  (required)
     * @param lang  (required)
     * @param banner  (required)
     * @param xApiVersion  (optional)
     * @return [List<CategoryResponse>]
     */
    @GET("api/Pages/{deal}/{storeId}/{lang}/categories")
    suspend fun apiPagesDealStoreIdLangCategoriesGet(@Path("deal") deal: kotlin.String, @Path("storeId") storeId: kotlin.String, @Path("lang") lang: kotlin.String, @Header("banner") banner: kotlin.String, @Header("x-api-version") xApiVersion: kotlin.String? = null): Response<kotlin.collections.List<com.tortano.android.bellatec.network.models.CategoryResponse>>

    /**
     * Get All Blocks by Pages
     * @param deal  (required)
     * @param storeId  (required)
     * @param lang  (required)
     * @param banner  (required)
     * @param start  (optional)
     * @param end  (optional)
     * @param xApiVersion  (optional)
     * @return [List<PageV2>]
     */
    @GET("api/Pages/{deal}/{storeId}/{lang}")
    suspend fun apiPagesDealStoreIdLangGet(@Path("deal") deal: kotlin.String, @Path("storeId") storeId: kotlin.String, @Path("lang") lang: kotlin.String, @Header("banner") banner: kotlin.String, @Query("start") start: kotlin.Int? = null, @Query("end") end: kotlin.Int? = null, @Header("x-api-version") xApiVersion: kotlin.String? = null): Response<kotlin.collections.List<com.tortano.android.bellatec.network.models.PageV2>>

    /**
     * Get all blocks for a publication
     * @param deal  (required)
     * @param storeId  (required)
     * @param lang  (required)
     * @param banner  (required)
     * @param pageNo an array of page numbers to filter page numbers by (optional)
     * @param blockNo an array of block numbers to filter block numbers by (optional)
     * @param savings  (optional)
     * @param category An array of categories to filter blocks by (optional)
     * @param subCategory An array of subcategories to filter blocks by (optional)
     * @param skus An array of skus to filter blocks by (optional)
     * @param xApiVersion  (optional)
     * @return [List<BlockV2>]
     */
    @GET("api/Pages/{deal}/{storeId}/{lang}/search")
    suspend fun apiPagesDealStoreIdLangSearchGet(@Path("deal") deal: kotlin.String, @Path("storeId") storeId: kotlin.String, @Path("lang") lang: kotlin.String, @Header("banner") banner: kotlin.String, @Query("pageNo") pageNo: kotlin.collections.List<kotlin.Int>? = null, @Query("blockNo") blockNo: kotlin.collections.List<kotlin.Int>? = null, @Query("savings") savings: kotlin.Int? = null, @Query("category") category: kotlin.collections.List<kotlin.String>? = null, @Query("subCategory") subCategory: kotlin.collections.List<kotlin.String>? = null, @Query("skus") skus: kotlin.collections.List<kotlin.String>? = null, @Header("x-api-version") xApiVersion: kotlin.String? = null): Response<kotlin.collections.List<com.tortano.android.bellatec.network.models.BlockV2>>

    /**
     * Get all blocks for a publication
     * Returns the blocks by applying filters.
     * @param deal  (required)
     * @param storeId  (required)
     * @param lang  (required)
     * @param banner  (required)
     * @param xApiVersion  (optional)
     * @param filters Filter request payload. (optional)
     * @return [List<BlockV2>]
     */
    @POST("api/Pages/{deal}/{storeId}/{lang}/search")
    suspend fun apiPagesDealStoreIdLangSearchPost(@Path("deal") deal: kotlin.String, @Path("storeId") storeId: kotlin.String, @Path("lang") lang: kotlin.String, @Header("banner") banner: kotlin.String, @Header("x-api-version") xApiVersion: kotlin.String? = null, @Body filters: FilterOptions = FilterOptions()): Response<kotlin.collections.List<com.tortano.android.bellatec.network.models.BlockV2>>

    /**
     * Get all blocks for other publications
     * Returns the blocks by applying filters.
     * @param deal  (required)
     * @param storeId  (required)
     * @param lang  (required)
     * @param banner  (required)
     * @param xApiVersion  (optional)
     * @param filters Filter request payload. (optional)
     * @return [List<BlockV2>]
     */
    @POST("api/Pages/{deal}/{storeId}/{lang}/searchforotherpubs")
    suspend fun apiPagesDealStoreIdLangSearchforotherpubsPost(@Path("deal") deal: kotlin.String, @Path("storeId") storeId: kotlin.String, @Path("lang") lang: kotlin.String, @Header("banner") banner: kotlin.String, @Header("x-api-version") xApiVersion: kotlin.String? = null, @Body filters: FilterOptions = FilterOptions()): Response<kotlin.collections.List<com.tortano.android.bellatec.network.models.BlockV2>>

    /**
     * Get blocks with positions and categories
     * @param deal  (required)
     * @param storeId  (required)
     * @param lang  (required)
     * @param banner  (required)
     * @param xApiVersion  (optional)
     * @param filters Filter request payload. (optional)
     * @return [SearchResultwithCategoriesV2]
     */
    @POST("api/Pages/{deal}/{storeId}/{lang}/searchwithposition")
    suspend fun apiPagesDealStoreIdLangSearchwithpositionPost(@Path("deal") deal: kotlin.String, @Path("storeId") storeId: kotlin.String, @Path("lang") lang: kotlin.String, @Header("banner") banner: kotlin.String, @Header("x-api-version") xApiVersion: kotlin.String? = null, @Body filters: FilterOptions = FilterOptions()): Response<com.tortano.android.bellatec.network.models.SearchResultwithCategoriesV2>

}
