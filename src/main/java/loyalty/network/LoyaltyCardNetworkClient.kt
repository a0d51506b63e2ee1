package loyalty.network

import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto

class LoyaltyCardNetworkClient(
    val loyaltyCardService: LoyaltyCardService
) {

    /**
     * Returns immediately. Retrofit runs the request asynchronously and NetworkCallback passes the
     * outcome to callback.
     */
    fun fetchLoyaltyCard(lmsProfileId: String, callback: ResultCallback<LinkCardDto>) {
        val call = loyaltyCardService.getLoyaltyCard(lmsProfileId)
        call.enqueue(NetworkCallback(callback))
    }

    fun linkLoyaltyCard(linkCardDto: LinkCardDto, callback: ResultCallback<LinkCardDto>) {
        loyaltyCardService.linkLoyaltyCard(linkCardDto).enqueue(NetworkCallback(callback))
    }
}
