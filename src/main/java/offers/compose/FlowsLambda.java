package offers.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import kotlinx.coroutines.flow.e0_2;

import kotlin.Unit;

/**
 * Re-runs renderWeeklyRefresh with the captured listener and three flows. A null second invoke
 * argument throws on unboxing.
 */
public final class FlowsLambda implements kotlin.jvm.functions.Function2 {
    public final e0_2 $historyFlow;
    public final UiState $listener;
    public final e0_2 $offersFlow;
    public final e0_2 $pointsFlow;

    public FlowsLambda(UiState uiState, e0_2 offersFlow, e0_2 pointsFlow, e0_2 historyFlow, int changed) {
        this.$listener = uiState;
        this.$offersFlow = offersFlow;
        this.$pointsFlow = pointsFlow;
        this.$historyFlow = historyFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        UiState uiState = this.$listener;
        e0_2 offersFlow = this.$offersFlow;
        e0_2 pointsFlow = this.$pointsFlow;
        e0_2 historyFlow = this.$historyFlow;
        // Always built from the constant 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // All three flows are e0_2, so the offers, points and history order must match. A swap
        // compiles.
        WeeklyOffersPane.renderWeeklyRefresh(uiState, offersFlow, pointsFlow, historyFlow, composer, changed);
        return Unit.INSTANCE;
    }
}
