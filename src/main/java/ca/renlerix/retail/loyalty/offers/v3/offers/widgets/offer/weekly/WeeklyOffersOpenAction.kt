/*
 * Sends SetSearchQuery for the weekly offers screen with a null query and the flag false on each
 * call, ignoring its Unit argument; the search action sends the same action with a query and true.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction

internal class WeeklyOffersOpenAction(
    private val viewModel: UiState<OffersAction, *, *, *>,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.setEvent(
            OffersAction.SetSearchQuery(
                ScreenType.WeeklyOffers,
                null,
                false
            )
        )
    }
}
