/*
 * Restart lambda for a sheet: the constructor captures the label, subtitle, tag and action
 * callback. Each invoke replays SlideOutSheetKt.show with them, the composer from the first
 * argument and a changed mask of 1 run through updateChangedFlags.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import functions.TwoArgFunction;
import kotlin.Unit;

// Recomposes SlideOutSheetKt.show with the captured arguments
public final class ToolbarActionContent implements TwoArgFunction {
    public final String label;
    public final String subtitle;
    public final String tag;
    public final Function0 onAction;

    public ToolbarActionContent(String label, String subtitle, String tag, Function0 onAction, int changed) {
        this.label = label;
        this.subtitle = subtitle;
        this.tag = tag;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        ((Integer) current).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order follows the call: label, subtitle, tag, callback, then composer and mask.
        SlideOutSheetKt.show(this.label, this.subtitle, this.tag, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
