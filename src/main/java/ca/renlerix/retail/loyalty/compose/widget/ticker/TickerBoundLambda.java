/*
 * Adapts a ticker column call to the two-argument composable callback shape: the constructor
 * captures a column index, an animation duration in milliseconds and a direction, and each invoke
 * with a Composer draws TickerColumn with those captured values.
 */
package ca.renlerix.retail.loyalty.compose.widget.ticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.transition.Direction;

public final class TickerBoundLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final long durationMillis;
    public final Direction direction;

    public TickerBoundLambda(int index, long durationMillis, Direction direction, int changed) {
        this.index = index;
        this.durationMillis = durationMillis;
        this.direction = direction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Flag value 1 goes through updateChangedFlags, so the column runs its body instead of
        // skipping.
        TickerColumnKt.TickerColumn(this.index, this.durationMillis, this.direction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
