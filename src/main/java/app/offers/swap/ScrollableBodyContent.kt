package app.offers.swap

import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction

/** The edit button of the offer being swapped in: it ends this swap, so the member can pick another offer. */
class ScrollableBodyContent(private val viewModel: OfferUiState) : () -> Unit {
    override fun invoke() {
        viewModel.setEvent(OffersAction.SwapCancelled)
    }
}
