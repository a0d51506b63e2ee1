package offeraction

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

/** What the offer detail screen reports: the UI events below, which the fragment handles, or an action for the view model. */
interface OfferDetailEvent {
    data class OfferActivated(val offerCode: String) : OfferDetailUiEvent
    data class ShowBanner(val banner: String) : OfferDetailUiEvent
    data object GetOfferClicked : OfferDetailUiEvent
    data object SwapOfferClicked : OfferDetailUiEvent
    /** The swap offer's button on the details (get the offer or swap for it). */
    data class OfferCtaClicked(val offerTile: OfferTile) : OfferDetailEvent
    /** The weekly offer's button on the details (activate it, or shop its banner once activated). */
    data class WeeklyOfferCtaClicked(val offerTile: OfferTile) : OfferDetailEvent
}

/** The offer detail events that the fragment handles itself (results and links). */
sealed interface OfferDetailUiEvent : OfferDetailEvent
