/*
 * Restart lambda for a card: the constructor keeps a modifier, two long colors, a border width and
 * the content lambda. Each invoke calls CardWidget with these, the composer from the first
 * argument, a fixed changed mask and a final 0.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import functions.TwoArgFunction;
import kotlin.Unit;

// Recomposes CardWidgetKt.CardWidget with the captured arguments
public final class StyledTextComposable implements TwoArgFunction {
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    public final float borderWidth;
    public final ComposableLambda content;

    public StyledTextComposable(Modifier modifier, long startColor, long endColor, float borderWidth, ComposableLambda content, int advisoryOutcomeLabels) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.borderWidth = borderWidth;
        this.content = content;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        ((Integer) current).intValue();
        // The mask is a constant, not a captured value, so every replay passes the same one
        // through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(196615);
        // content goes in as Function2, which ComposableLambda implements; the last argument is
        // always 0.
        CardWidgetKt.CardWidget(this.modifier, this.startColor, this.endColor, this.borderWidth, (kotlin.jvm.functions.Function2) this.content, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
