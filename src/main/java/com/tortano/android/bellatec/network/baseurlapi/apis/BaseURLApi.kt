package com.tortano.android.bellatec.network.baseurlapi.apis

import com.tortano.android.bellatec.network.baseurlapi.models.BaseURLModel
import com.tortano.android.bellatec.network.baseurlapi.models.SearchModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Looks up the banner id and the base URL that serve a client's flyers.
 */
interface BaseURLApi {
    @POST("api/BaseURL")
    suspend fun baseURL(@Body model: SearchModel, @Query("code") functionKey: String): Response<BaseURLModel>
}
