/*
 * Replays WeeklyOffersScreen with a captured UI state, offers state and two state flows when
 * Compose invokes it with the current Composer. The flags captured at construction are reused for
 * every call, so repeated invocations pass the same input.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import offers.ui.state.OffersState;

public final class FlowsContentLambda implements Function2 {
    public final UiState uiState;
    public final OffersState offersState;
    public final StateFlow firstFlow;
    public final StateFlow secondFlow;
    public final int changed;

    public FlowsContentLambda(UiState uiState, OffersState offersState, StateFlow firstFlow, StateFlow secondFlow, int changed) {
        this.uiState = uiState;
        this.offersState = offersState;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, so 4 becomes 5 while 5 stays
        // 5. The flows are passed on as the same instances and are not collected here.
        WeeklyOffersKt.WeeklyOffersScreen(this.uiState, this.offersState, this.firstFlow, this.secondFlow, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
