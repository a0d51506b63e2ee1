/*
 * Declares Retrofit suspend endpoints for the loyalty offer pool and for fetching, activating and
 * swapping offers. Each one returns a nullable Response, so callers must handle both null and an
 * unsuccessful response. The GET takes query parameters, and the three POSTs send their DTO as the
 * JSON-converted request body.
 */
package app.loyalty.api

import app.offers.ActivateOfferRequestDto
import app.offers.ActivatedOffersDto
import app.offers.GetOffersRequestBodyDto
import app.offers.OffersResponseDto
import app.offers.SwappableOffersRequestDto
import app.offers.SwappableOffersResponseDto
import app.offers.WeeklyOffersResponseDto

import com.newrelic.agent.android.instrumentation.Instrumented

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@Instrumented
interface LoyaltyOffersApi {

    /**
     * The pool is chosen by offerPoolType and filtered by banner code and language through query
     * parameters.
     */
    @GET("loyalty/offerPool")
    suspend fun getOfferPool(
        @Query(
            "offerPoolType",
        ) offerPoolType: String,
        @Query("bannercode") bannerCode: String,
        @Query("lang") language: String
    ): Response<OffersResponseDto>?

    @POST("myaccount/v2/loyalty/Offers")
    suspend fun postOffers(
        @Body body: GetOffersRequestBodyDto,
    ): Response<WeeklyOffersResponseDto>?

    @POST("myaccount/loyalty/Offers/Activate")
    suspend fun activateOffer(
        @Body body: ActivateOfferRequestDto,
    ): Response<ActivatedOffersDto>?

    @POST("loyalty/swapOffer")
    suspend fun swapOffer(
        @Body swapOfferRequestDto: SwappableOffersRequestDto,
    ): Response<SwappableOffersResponseDto>?

}
