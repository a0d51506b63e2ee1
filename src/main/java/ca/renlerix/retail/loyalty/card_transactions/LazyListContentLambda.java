/*
 * Composable content that re-runs RewardCardScreenKt.PerformScrollIfRequired with a captured list
 * state, coroutine scope and two State values, all fixed at construction. The incoming changed
 * argument is ignored, and the flags sent are updateChangedFlags(1).
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class LazyListContentLambda implements TwoArgFunction {

    public final LazyListState listState;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * The State objects themselves are passed on, not their values, so the callee can read their
     * current values at each call.
     */
    public final State firstState;
    public final State secondState;

    public LazyListContentLambda(LazyListState listState, kotlinx.coroutines.CoroutineScope scope, State firstState, State secondState, int unused) {
        this.listState = listState;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        RewardCardScreenKt.PerformScrollIfRequired(this.listState, scope, this.firstState, secondState, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
