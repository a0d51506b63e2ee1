/*
 * Restart lambda for a card: it captures a modifier, two long colors, a BorderStroke, an elevation
 * float, the content lambda and two masks. Each invoke replays CardWidgetWithDefaults with these
 * and the composer from the first argument.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import functions.TwoArgFunction;
import kotlin.Unit;

// Recomposes CardWidgetKt.CardWidgetWithDefaults with the captured arguments
public final class StyledBoxComposable implements TwoArgFunction {
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    public final BorderStroke shape;
    public final float elevation;
    public final ComposableLambda content;
    public final int flags;
    /**
     * Passed through unchanged after the composer, unlike flags.
     */
    public final int extraFlags;

    public StyledBoxComposable(Modifier modifier, long startColor, long endColor, BorderStroke shape, float elevation, ComposableLambda content, int flags, int extraFlags) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.elevation = elevation;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        ((Integer) current).intValue();
        // flags gains bit 0 before updateChangedFlags; for example, 2 becomes 3 and 3 stays 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // ComposableLambda also implements Function2, so the cast hands the same object over as
        // the card's content.
        CardWidgetKt.CardWidgetWithDefaults(this.modifier, this.startColor, this.endColor, this.shape, this.elevation, (kotlin.jvm.functions.Function2) this.content, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
