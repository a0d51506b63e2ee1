/*
 * Replays ValleNexPane.renderValleNex with a captured UiState and StateFlow whenever a Composer is
 * supplied, and returns Unit.
 */
package offers.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public final class CollectFlowLambda implements kotlin.jvm.functions.Function2 {
    public final StateFlow $flow;
    public final UiState $listener;

    public CollectFlowLambda(UiState uiState, StateFlow flow, int changed) {
        this.$listener = uiState;
        this.$flow = flow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. The Integer is unboxed only, so a null value throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UiState uiState = this.$listener;
        StateFlow flow = this.$flow;
        // The flags going into updateChangedFlags are the fixed value 1, not a stored value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ValleNexPane.renderValleNex(uiState, flow, composer, changed);
        return Unit.INSTANCE;
    }
}
