/*
 * Chooses which offers tab body to compose from the selected ScreenType. The weekly tab always
 * renders the weekly offers. The other two tabs show a swap candidate if a swap is in progress,
 * and otherwise show the cart-offers view.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import com.braze.models.cards.Card
import kotlinx.coroutines.flow.StateFlow
import offers.compose.renderSwapCandidate
import offers.compose.renderValleNex
import offers.compose.renderWeeklyOffers

class OffersTabContent(
    @JvmField val baseViewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    @JvmField val weeklyOffersState: StateFlow<Boolean>,
    @JvmField val valleNexState: StateFlow<Card?>,
    @JvmField val swapInProgressState: StateFlow<Card?>,
    @JvmField val swapState: OffersPageState,
    @JvmField val cartOffersState: StateFlow<Boolean>
) : Function3<ScreenType, Composer, Int, Unit> {

    /**
     * This method has no skip check, so every call composes the selected tab.
     */
    override fun invoke(selectedTab: ScreenType, composer: Composer, changed: Int) {
        val swapInProgressPageState = swapState.swapInProgressPageState
        val content: @Composable () -> Unit = { when (selectedTab) {
            ScreenType.WeeklyOffers -> {
                renderWeeklyOffers(baseViewModel, weeklyOffersState, valleNexState, swapInProgressState)
            }

            // The selected tab does not decide between these two renderers; only the presence of a
            // swap-in-progress state does.
            ScreenType.ValleNex, ScreenType.SwapInProgress -> {
                if (swapInProgressPageState != null) {
                    renderSwapCandidate(swapInProgressPageState.swapCandidate, baseViewModel)
                } else {
                    renderValleNex(baseViewModel, cartOffersState)
                }
            }

            else -> {
                // Any other ScreenType value fails here at composition time.
                throw NoWhenBranchMatchedException()
            }
        } }
        composableLambdaInstance(0, false, content).invoke(composer, 0)
    }
}
