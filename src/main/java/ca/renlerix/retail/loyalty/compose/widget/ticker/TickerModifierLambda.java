/*
 * Holds a modifier, the ticker labels and a direction, and on each invoke with a Composer composes
 * TickerContentKt.Ticker with them, so a caller can run the ticker again later with the same
 * arguments.
 */
package ca.renlerix.retail.loyalty.compose.widget.ticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.transition.Direction;
import app.transition.Labels;

public final class TickerModifierLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Labels labels;
    public final Direction direction;

    public TickerModifierLambda(Modifier modifier, Labels labels, Direction direction, int changed) {
        this.modifier = modifier;
        this.labels = labels;
        this.direction = direction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Only flag value 1 is sent, so Ticker gets no per-parameter change information and is
        // forced to compose.
        TickerContentKt.Ticker(this.modifier, this.labels, this.direction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
