/*
 * Binds a character, a duration and a SpinDirection to one TickerKt.TickerChar call, which is
 * repeated with the same three values each time this is invoked with a Composer.
 */
package ca.renlerix.retail.compose.components.ticker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TickerCharContent implements kotlin.jvm.functions.Function2 {
    public final char character;
    /**
     * A long passed straight through to TickerChar; no unit or range is checked here.
     */
    public final long duration;
    public final SpinDirection style;

    public TickerCharContent(char character, long duration, SpinDirection style, int changed) {
        this.character = character;
        this.duration = duration;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        ((Integer) changed).getClass();
        // TickerChar always gets RecomposeScopeImplKt.updateChangedFlags(1). The changed argument is only checked for null.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TickerKt.TickerChar(this.character, duration, this.style, m_, updatedFlags);
        return Unit.INSTANCE;
    }
}
