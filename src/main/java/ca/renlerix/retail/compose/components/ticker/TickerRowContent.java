/*
 * Binds a count, a duration and a SpinDirection to one NumberWheelKt.NumberWheel call and repeats
 * it with those values each time it is invoked with a Composer. count and duration go through
 * unchanged, and nothing here checks their ranges.
 */
package ca.renlerix.retail.compose.components.ticker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TickerRowContent implements kotlin.jvm.functions.Function2 {
    public final int count;
    public final long duration;
    public final SpinDirection style;

    public TickerRowContent(int count, long duration, SpinDirection style, int changed) {
        this.count = count;
        this.duration = duration;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        ((Integer) changed).getClass();
        // NumberWheel always gets RecomposeScopeImplKt.updateChangedFlags(1), whatever the caller's flags were.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NumberWheelKt.NumberWheel(this.count, duration, this.style, m_, updatedFlags);
        return Unit.INSTANCE;
    }
}
