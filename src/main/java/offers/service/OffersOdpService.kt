/*
 * Retrofit interface for the loyalty offers endpoints. Each method POSTs its request object as the
 * JSON body and returns a Call that is not sent until it is executed or enqueued.
 */
package offers.service

import app.offers.model.ActivateOffersRequest
import app.offers.model.CustomerOffersRequest
import app.offers.model.CustomerOffersResponse
import app.offers.model.OffersResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OffersOdpService {
    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
     */
    @POST("myaccount/v2/loyalty/Offers")
    fun fetchOffers(@Body request: CustomerOffersRequest): Call<CustomerOffersResponse>

    @POST("myaccount/loyalty/Offers/Activate")
    fun activateOffer(@Body request: ActivateOffersRequest): Call<OffersResponse>
}
