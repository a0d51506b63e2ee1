/*
 * Groups the offers network service, the marketplace service and a LocaleHelper. It exposes offer
 * activation, which wraps the codes in an ActivateOffersRequest and queues that request on
 * OffersOdpService.
 */
package offers.service

import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import app.estatement.view.LocaleHelper
import app.offers.model.ActivateOffersRequest
import app.offers.model.OffersResponse

class OffersOdpConfig(
    val offersODPService: OffersOdpService,
    val marketPlaceOffersODPService: MarketplaceOffersOdpService,
    val appSettings: LocaleHelper,
    storeGroup: String
) {
    /** Activates the offers with these codes; the answer goes to the callback. */
    fun activateOffer(offerCodes: List<String>, callback: ResultCallback<OffersResponse>) {
        // enqueue returns at once and the request runs asynchronously. A NetworkCallback wrapping
        // the caller's callback receives the response later, and each call to this method builds a
        // new Call.
        offersODPService.activateOffer(ActivateOffersRequest(offerCodes)).enqueue(NetworkCallback(callback))
    }
}
