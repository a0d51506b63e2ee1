package offers.compose;

import androidx.compose.runtime.T1_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlin.Unit;

/**
 * Re-runs renderSwapState with the captured state and listener. A null second invoke argument
 * throws on unboxing.
 */
public final class StateValueLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final T1_2 $state;
    public final UiState $listener;

    public StateValueLambda(T1_2 state, UiState uiState, int changed) {
        this.$state = state;
        this.$listener = uiState;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 1;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        T1_2 state = this.$state;
        UiState uiState = this.$listener;
        // The lowest bit is forced on, so 2 becomes 3.
        int changed = W0_2.a(i | this.$$changed);
        ValleNexPane.renderSwapState(state, uiState, composer, changed);
        return Unit.INSTANCE;
    }
}
