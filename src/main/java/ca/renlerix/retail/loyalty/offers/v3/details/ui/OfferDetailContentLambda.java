/*
 * Captures the detail state, a modifier and an action callback, and on each invoke composes
 * OfferDetailsContent with them.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class OfferDetailContentLambda implements kotlin.jvm.functions.Function2 {
    public final State state;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onAction;

    public OfferDetailContentLambda(State state, Modifier modifier, kotlin.jvm.functions.Function1 onAction, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int i = 1;
        int intValue = ((Number) o2).intValue();
        // Flags come from the constant 1 alone, which forces OfferDetailsContent to compose and
        // gives it no per-parameter change bits, so it compares state, modifier and onAction
        // itself.
        int changed = RecomposeScopeImplKt.updateChangedFlags(i);
        OfferDetailsKt.OfferDetailsContent(this.state, this.modifier, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
