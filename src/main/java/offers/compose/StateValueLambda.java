/*
 * Replays ValleNexPane.renderSwapState with a captured State and UiState. The stored changed flags
 * get bit 0 set and pass through updateChangedFlags before the call, and Unit is returned.
 */
package offers.compose;

import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.Unit;

public final class StateValueLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final State $state;
    public final UiState $listener;

    public StateValueLambda(State state, UiState uiState, int changed) {
        this.$state = state;
        this.$listener = uiState;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 1;
        // The Composer cast fails with ClassCastException for any other object type.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        State state = this.$state;
        UiState uiState = this.$listener;
        // For example, a stored 2 becomes 3 and a stored 3 stays 3 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(i | this.$$changed);
        ValleNexPane.renderSwapState(state, uiState, composer, changed);
        return Unit.INSTANCE;
    }
}
