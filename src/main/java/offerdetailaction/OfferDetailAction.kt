package offerdetailaction

import offeraction.OfferDetailEvent

/** The offer detail events that the view model handles. */
sealed class OfferDetailAction : OfferDetailEvent {
    data class ActivateOffer(val offerId: String) : OfferDetailAction()
}
