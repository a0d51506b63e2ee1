/*
 * Replays WeeklyOffersPane.renderWeeklyOffers with a captured UiState and three StateFlows for
 * offers, points and history. Each invoke passes fixed flags of 1 through updateChangedFlags and
 * returns Unit.
 */
package offers.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public final class FlowsLambda implements kotlin.jvm.functions.Function2 {
    public final StateFlow $historyFlow;
    public final UiState $listener;
    public final StateFlow $offersFlow;
    public final StateFlow $pointsFlow;

    /**
     * Callers pass the flows in offers, points, history order. Because all three share the type
     * StateFlow, passing them in the wrong order would not be caught at compile time.
     */
    public FlowsLambda(UiState uiState, StateFlow offersFlow, StateFlow pointsFlow, StateFlow historyFlow, int changed) {
        this.$listener = uiState;
        this.$offersFlow = offersFlow;
        this.$pointsFlow = pointsFlow;
        this.$historyFlow = historyFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer obj throws ClassCastException, and a null obj2 throws
        // NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UiState uiState = this.$listener;
        StateFlow offersFlow = this.$offersFlow;
        StateFlow pointsFlow = this.$pointsFlow;
        StateFlow historyFlow = this.$historyFlow;
        // The flag value is the constant 1, so every replay sends the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // All three flows are StateFlow, so the offers, points and history order must match. A swap
        // compiles.
        WeeklyOffersPane.renderWeeklyOffers(uiState, offersFlow, pointsFlow, historyFlow, composer, changed);
        return Unit.INSTANCE;
    }
}
