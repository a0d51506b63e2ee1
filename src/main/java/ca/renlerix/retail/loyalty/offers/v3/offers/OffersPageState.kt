/*
 * Holds the load state of both tabs and which tab is active; all properties are read-only, so any
 * change makes a new instance.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import app.markers.MarkerFour
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import offers.ui.state.OffersScreenState
import offers.ui.state.SwapInProgressPageState

data class OffersPageState(
    val activeTabId: ScreenType,
    val weeklyOffersPageLoadState: OffersScreenState,
    val valleNexPageLoadState: OffersScreenState,
    val swapInProgressPageState: SwapInProgressPageState?
): MarkerFour
