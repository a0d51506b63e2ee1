/*
 * Passes each query string, unchanged and including an empty one, to the view model as
 * SetSearchQuery for the weekly offers screen with the flag set to true.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction

internal class WeeklyOffersSearchAction(
    private val viewModel: UiState<OffersAction, *, *, *>
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.setEvent(
            OffersAction.SetSearchQuery(
                ScreenType.WeeklyOffers,
                query,
                true
            )
        )
    }
}
