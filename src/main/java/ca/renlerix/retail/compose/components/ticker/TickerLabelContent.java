/*
 * Holds a count, a duration and change flags. When invoked with a Composer, it calls
 * DigitTextKt.DigitText with the count and duration.
 */
package ca.renlerix.retail.compose.components.ticker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TickerLabelContent implements kotlin.jvm.functions.Function2 {
    public final int count;
    public final long duration;
    public final int changedFlags;

    public TickerLabelContent(int count, int changedFlags, long duration) {
        this.count = count;
        this.duration = duration;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        ((Integer) changed).intValue();
        // Unlike TickerCharContent and TickerRowContent, this keeps and uses its flags. Bit 0 is
        // set on changedFlags, so 2 becomes 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DigitTextKt.DigitText(this.count, duration, m_, updatedFlags);
        return Unit.INSTANCE;
    }
}
