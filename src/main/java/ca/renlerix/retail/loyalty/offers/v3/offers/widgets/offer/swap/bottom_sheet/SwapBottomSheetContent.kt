/*
 * Builds the success body shown inside the swap bottom sheet. invoke is a composable extension on
 * ColumnScope, so it has to be called with a column scope as its receiver. It remembers a navigate
 * action keyed on dispatcher and title, and a dismiss action keyed on scope, sheet state and
 * dispatcher. It then hands both actions to SwapSuccessContent along with the secondary-action
 * flag.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import kotlinx.coroutines.CoroutineScope
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent

@OptIn(ExperimentalMaterial3Api::class)
class SwapBottomSheetContent(
    private val dispatcher: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    private val title: String,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val hasSecondaryAction: Boolean
) {
    @Composable
    fun ColumnScope.invoke() {
        val onNavigate = remember(dispatcher, title) {
            NavigateToOfferAction(dispatcher, title)
        }
        val dismissAction = remember(scope, sheetState, dispatcher) {
            DismissSwapSheetAction(scope, dispatcher, sheetState)
        }

        // Each lambda calls invoke on the remembered instance, so a click always reaches the
        // action built for the current keys.
        SwapSuccessContent({ onNavigate.invoke() }, { dismissAction.invoke() }, hasSecondaryAction)
    }
}
