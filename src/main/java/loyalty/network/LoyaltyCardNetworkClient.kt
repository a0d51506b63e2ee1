/*
 * Thin asynchronous front for LoyaltyCardService: each method builds a Retrofit Call, enqueues it
 * and returns at once, with NetworkCallback wrapping the caller's ResultCallback to deliver the
 * response.
 */
package loyalty.network

import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto

class LoyaltyCardNetworkClient(
    val loyaltyCardService: LoyaltyCardService
) {

    /**
     * Sends the profile id as the lmsProfileId query of a GET.
     */
    fun fetchLoyaltyCard(lmsProfileId: String, callback: ResultCallback<LinkCardDto>) {
        val call = loyaltyCardService.getLoyaltyCard(lmsProfileId)
        call.enqueue(NetworkCallback(callback))
    }

    /** The status of a card number (link-loyalty check). */
    fun fetchCard(card: LoyaltyCardDto, callback: ResultCallback<LoyaltyCardDto>) {
        loyaltyCardService.checkLoyaltyCard(card).enqueue(NetworkCallback(callback))
    }

    fun linkLoyaltyCard(linkCardDto: LinkCardDto, callback: ResultCallback<LinkCardDto>) {
        loyaltyCardService.linkLoyaltyCard(linkCardDto).enqueue(NetworkCallback(callback))
    }
}
