/*
 * Handles the pay-now action as a plain function object. It dispatches an analytics event chosen
 * by the offer code, and these event names differ from the pay-later ones. It then runs the
 * pay-now callback, which performs the navigation. An unknown offer code skips the event but not
 * the callback.
 */
package app.gartaza

import analytics.events.PtpPaymentEvent
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel
import formatting.OfferCode

class PayNowTracker(
        private val gartaZaModel: GartaZaModel,
        private val viewModel: GartaZaViewModel,
        private val clickCallbacks: Map<String, (Array<Any>) -> Unit>
) : () -> Unit {
    override fun invoke() {
        // apply exposes analyticsEventBus from the view model for the dispatches below.
        viewModel.apply {
            when (gartaZaModel.offerCode) {
                OfferCode.APR_OFFER_CODE.value -> {
                    analyticsEventBus.dispatch(
                        PtpPaymentEvent(
                            eventName = "ptp_collection_pay_now"
                        )
                    )
                }

                OfferCode.FMPP_OFFER_CODE.value -> {
                    analyticsEventBus.dispatch(
                        PtpPaymentEvent(
                            eventName = "ptp_collection_pay_now_mpp"
                        )
                    )
                }

                OfferCode.MP_OFFER_CODE.value -> {
                    analyticsEventBus.dispatch(
                        PtpPaymentEvent(
                            eventName = "ptp_collection_pay_now_match"
                        )
                    )
                }
            }
        }
        // The event is sent before the navigating callback runs. The !! throws if the map has no
        // pay-now entry.
        clickCallbacks["collection_offer_pay_now_click"]!!.invoke(emptyArray())
    }
}
