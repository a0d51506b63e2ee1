/*
 * Captures the navigate-up and action callbacks plus the detail state, and on each invoke composes
 * OfferDetailsScaffold with them. These are the same three arguments OfferDetailScreenLambda
 * passes after remembering its callbacks.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class OfferDetailsScreenLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onNavigateUp;
    public final kotlin.jvm.functions.Function1 onAction;

    public final State state;

    public OfferDetailsScreenLambda(kotlin.jvm.functions.Function1 onNavigateUp, kotlin.jvm.functions.Function1 onAction, State state, int changed) {
        this.onNavigateUp = onNavigateUp;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // Flags of 1 force the scaffold to run, whereas OfferDetailScreenLambda passes 0 and lets
        // the scaffold compare its arguments itself.
        OfferDetailsKt.OfferDetailsScaffold(
                this.onNavigateUp,
                this.onAction,
                this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
