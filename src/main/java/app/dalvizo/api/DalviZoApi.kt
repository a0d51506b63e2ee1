package app.dalvizo.api

import app.profile.demographics.Demographics
import app.rewards.benefits.LmsProfile
import app.rewards.benefits.RewardsProfile
import ca.renlerix.retail.triangle.select.network.model.SubscriptionDto
import ca.renlerix.retail.triangle.select.network.model.VoucherDto
import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Merge-card (DalviZo) endpoints: the merge details of the signed-in profile, the merge request
 * with the new card number, the demographics check of a pending card and the confirmation; and the
 * member's rewards profile (Triangle Select).
 */
interface DalviZoApi {

    @GET("link-loyalty/loyalty/merge")
    fun getDalviZoDetails(): Call<DalviZoResponseDto>

    @POST("link-loyalty/loyalty/merge")
    fun mergeCards(@Body request: DalviZoResponseDto): Call<DalviZoResponseDto>

    @POST("link-loyalty/loyalty/merge/demographics")
    fun submitDemographics(@Body demographics: Demographics): Call<DalviZoResponseDto>

    @POST("link-loyalty/loyalty/merge/confirm")
    fun submitDalviZo(@Body request: DalviZoResponseDto): Call<Boolean>

    /** The member's Triangle Select subscription, by the LMS profile id (the national screen shows it). */
    @POST("link-loyalty/loyalty/rewards-profile")
    fun getRewardsProfile(@Body profile: LmsProfile): Call<RewardsProfile>

    /** The member's Triangle Select subscription: status, auto renewal and renewal payment (the benefits screen shows it). */
    @get:GET("link-loyalty/loyalty/subscription")
    val subscription: Call<SubscriptionDto>

    /** The member's Triangle Select voucher and its gift product. */
    @get:GET("link-loyalty/loyalty/voucher")
    val voucher: Call<VoucherDto>
}
