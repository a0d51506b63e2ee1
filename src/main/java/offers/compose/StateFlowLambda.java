/*
 * Replays WeeklyOffersPane.renderWeeklyState with a captured State, UiState, offers flow and
 * points flow. Unlike the fixed-flag lambdas, it keeps the caller's changed value, sets bit 0 on
 * it, and passes the result through updateChangedFlags on each invoke.
 */
package offers.compose;

import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public final class StateFlowLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final State $state;
    public final UiState $listener;
    public final StateFlow $offersFlow;
    public final StateFlow $pointsFlow;

    /**
     * The constructor takes the State first and the UiState second, which matches the order of the
     * render call.
     */
    public StateFlowLambda(State state, UiState uiState, StateFlow offersFlow, StateFlow pointsFlow, int changed) {
        this.$state = state;
        this.$listener = uiState;
        this.$offersFlow = offersFlow;
        this.$pointsFlow = pointsFlow;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 1;
        // obj must be a Composer. The Integer argument is unboxed and discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        State state = this.$state;
        UiState uiState = this.$listener;
        StateFlow offersFlow = this.$offersFlow;
        StateFlow pointsFlow = this.$pointsFlow;
        // A stored 4 becomes 5 and a stored 1 stays 1, so bit 0 is set whatever was stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(i | this.$$changed);
        // offersFlow comes before pointsFlow. Both are StateFlow, so this order is not checked by
        // the compiler.
        WeeklyOffersPane.renderWeeklyState(state, uiState, offersFlow, pointsFlow, composer, changed);
        return Unit.INSTANCE;
    }
}
