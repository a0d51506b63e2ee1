/*
 * Captures a modifier, a TickerNumber and a SpinDirection. When invoked with a Composer, it calls
 * TickerKt.TickerText with them, plus a final int argument of 0. The stored values are read on
 * every call, so repeated invocations pass the same number and direction.
 */
package ca.renlerix.retail.compose.components.ticker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class TickerBoxContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final TickerNumber state;
    public final SpinDirection style;

    public TickerBoxContent(Modifier modifier, TickerNumber state, SpinDirection style, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        ((Integer) changed).getClass();
        // TickerText always receives RecomposeScopeImplKt.updateChangedFlags(71), whatever changed held; changed is only checked
        // for null.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(71);
        TickerKt.TickerText(this.modifier, this.state, this.style, m_, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
