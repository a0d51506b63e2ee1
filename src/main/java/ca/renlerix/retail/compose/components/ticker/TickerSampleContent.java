/*
 * Wraps a stored Function4 and, when invoked with a Composer, passes it to TickerBoxKt.TickerBox.
 * The flags come from RecomposeScopeImplKt.updateChangedFlags(55), and that fixed 55 is used
 * whatever changed held. changed is only unboxed.
 */
package ca.renlerix.retail.compose.components.ticker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TickerSampleContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function4 style;

    public TickerSampleContent(kotlin.jvm.functions.Function4 style, int changed) {
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        ((Integer) changed).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
        TickerBoxKt.TickerBox(this.style, m_, updatedFlags);
        return Unit.INSTANCE;
    }
}
