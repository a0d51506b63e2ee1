/*
 * Replays ReviewPaymentComposables.LabelRow with the text, hint and enabled flag captured at
 * construction, passing flags derived from the stored changed value.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TextFieldContent implements TwoArgFunction {
    public final String text;
    public final String hint;
    public final boolean enabled;
    public final int changed;

    /**
     * The parameter order is changed, text, enabled, hint, which differs from the field order, so
     * callers must pass arguments in exactly this order.
     */
    public TextFieldContent(int changed, String text, boolean enabled, String hint) {
        this.text = text;
        this.hint = hint;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The incoming flags are unboxed but ignored, and there is no skip branch.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, changed = 8 yields RecomposeScopeImplKt.updateChangedFlags(9).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReviewPaymentComposables.INSTANCE.LabelRow(this.text, hint, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
