/*
 * Wraps a captured composable content so that invoking it with a Composer calls
 * TickerSpacingKt.SpacedContent with that content.
 */
package ca.renlerix.retail.loyalty.compose.widget.ticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TickerStateLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public TickerStateLambda(androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        int i = 55;
        // Content is passed on as a four-argument function, the same shape TickerSpacedLambda uses
        // when it calls a content with two spacings, a Composer and flags.
        TickerSpacingKt.SpacedContent((kotlin.jvm.functions.Function4) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
