/*
 * Captures an index, a long amount and the caller's change flags, and on each invoke composes
 * TickerAmount with them.
 */
package ca.renlerix.retail.loyalty.compose.widget.ticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TickerLayoutLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final long amount;
    public final int changed;

    public TickerLayoutLambda(int index, int changed, long amount) {
        this.index = index;
        this.amount = amount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // OR-ing 1 into the stored flags keeps the caller's per-parameter change bits and also
        // forces TickerAmount to run instead of skip.
        TickerAmountKt.TickerAmount(this.index, this.amount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
