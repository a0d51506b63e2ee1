/*
 * Retrofit endpoint set for loyalty cards; each path is relative to the base URL the factory
 * passes in, and each method returns an unstarted Call that the caller must enqueue or execute.
 */
package loyalty.network

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto
import ca.renlerix.retail.loyaltycards.networking.models.ValidateRequestDto
import ca.renlerix.retail.loyaltycards.networking.models.ValidateResponseDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoyaltyCardService {

    @POST("link-loyalty/loyalty/check")
    fun checkLoyaltyCard(@Body cardNumber: LoyaltyCardDto): Call<LoyaltyCardDto>

    /**
     * The profile id goes in the query string, e.g. ?lmsProfileId=123.
     */
    @GET("link-loyalty/loyalty")
    fun getLoyaltyCard(@Query("lmsProfileId") profileId: String): Call<LinkCardDto>

    @POST("link-loyalty/loyalty/validate")
    fun validateLoyaltyCard(@Body validateRequestBody: ValidateRequestDto): Call<ValidateResponseDto>


    @POST("link-loyalty/loyalty/link")
    fun linkLoyaltyCard(@Body linkCardDto: LinkCardDto): Call<LinkCardDto>

}
