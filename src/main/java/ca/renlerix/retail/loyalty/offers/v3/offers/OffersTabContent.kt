package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.runtime.m_2
import ca.renlerix.retail.common.presentation.core.ui.base.BaseViewModel
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import kotlinx.coroutines.flow.e0_2
import offers.compose.SwapCandidateScreen
import offers.compose.ValleNexPane
import offers.compose.WeeklyOffersPane

class OffersTabContent(
    @JvmField val baseViewModel: BaseViewModel,
    @JvmField val weeklyOffersState: e0_2<*>,
    @JvmField val valleNexState: e0_2<*>,
    @JvmField val swapInProgressState: e0_2<*>,
    @JvmField val swapState: OffersPageState,
    @JvmField val cartOffersState: e0_2<*>
) : Function3<ScreenType, m_2, Int, Unit> {

    override fun invoke(selectedTab: ScreenType, composer: m_2, changed: Int) {
        // Read once so the null check and the candidate render below see the same value.
        val swapInProgressPageState = swapState.swapInProgressPageState
        when (selectedTab) {
            ScreenType.WeeklyOffers -> {
                composer.O(1987795228)
                WeeklyOffersPane.renderWeeklyRefresh(baseViewModel, weeklyOffersState, valleNexState, swapInProgressState, composer, 0)
                composer.I()
            }

            // Both tabs share this branch; which pane shows depends only on whether
            // swapInProgressPageState is non-null, not on which of the two tabs is selected.
            ScreenType.ValleNex, ScreenType.SwapInProgress -> {
                composer.O(1492263283)
                if (swapInProgressPageState != null) {
                    composer.O(1492322028)
                    SwapCandidateScreen.renderSwapCandidate(swapInProgressPageState.swapCandidate, baseViewModel, composer, 0)
                    composer.I()
                } else {
                    composer.O(1492471572)
                    ValleNexPane.renderSwapRefresh(baseViewModel, cartOffersState, composer, 0)
                    composer.I()
                }
                // Closes the outer O call only after the inner pair has closed, so the calls stay
                // nested.
                composer.I()
            }

            else -> {
                composer.O(1987794260)
                composer.I()
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
