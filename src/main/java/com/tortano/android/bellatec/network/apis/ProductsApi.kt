/*
 * Declares a single Retrofit endpoint that POSTs an EmailModel to api/Products/email, with banner
 * and an optional x-api-version as headers.
 */
package com.tortano.android.bellatec.network.apis

import com.tortano.android.bellatec.network.models.EmailModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The suspend call returns the raw Retrofit Response, so a non-2xx status comes back as an
 * unsuccessful Response instead of an exception.
 */
interface ProductsApi {
    /**
     * Post email
     * @param banner  (required)
     * @param xApiVersion  (optional)
     * @param emailModel  (optional)
     * @return [com.tortano.android.bellatec.network.models.Response]
     */
    @POST("api/Products/email")
    suspend fun apiProductsEmailPost(@Header("banner") banner: kotlin.String, @Header("x-api-version") xApiVersion: kotlin.String? = null, @Body emailModel: EmailModel? = null): Response<com.tortano.android.bellatec.network.models.Response>

}
