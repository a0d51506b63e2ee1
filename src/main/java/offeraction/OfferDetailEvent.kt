package offeraction

/** What the offer detail screen reports: the UI events below, which the fragment handles, or an action for the view model. */
interface OfferDetailEvent {
    data class OfferActivated(val offerCode: String) : OfferDetailUiEvent
    data class ShowBanner(val banner: String) : OfferDetailUiEvent
    data object GetOfferClicked : OfferDetailUiEvent
    data object SwapOfferClicked : OfferDetailUiEvent
}

/** The offer detail events that the fragment handles itself (results and links). */
sealed interface OfferDetailUiEvent : OfferDetailEvent
