/*
 * Stateless restart lambda: each call casts the first argument to Composer, unboxes the second
 * without using its value, and calls preview with a changed mask of 1 run through
 * updateChangedFlags.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;
import kotlin.Unit;

// Recomposes SlideOutPreviewKt.preview
public final class EmptyStateComposableContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        ((Integer) current).intValue();
        SlideOutPreviewKt.preview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
