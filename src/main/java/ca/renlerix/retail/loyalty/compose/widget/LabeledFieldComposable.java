/*
 * Restart lambda that captures a modifier, title, hint, two Function3 icon slots and two masks.
 * Each invoke forwards them to LabeledTextRow with the composer from the first argument.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import functions.TwoArgFunction;
import kotlin.Unit;

/**
 * Recomposes LabeledTextRowKt.LabeledTextRow with the captured arguments.
 */
public final class LabeledFieldComposable implements TwoArgFunction {
    public final Modifier modifier;
    public final String title;
    public final String hint;
    public final Function3 leadingIcon;
    public final Function3 trailingIcon;
    /**
     * flags and extraFlags travel to separate argument positions and are treated differently
     * below.
     */
    public final int flags;
    public final int extraFlags;

    public LabeledFieldComposable(Modifier modifier, String title, String hint, Function3 leadingIcon, Function3 trailingIcon, int flags, int extraFlags) {
        this.modifier = modifier;
        this.title = title;
        this.hint = hint;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        ((Integer) current).intValue();
        // Only flags gets bit 0 set, so 4 becomes 5. extraFlags goes, unchanged, after the
        // composer and the changed mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LabeledTextRowKt.LabeledTextRow(this.modifier, this.title, this.hint, this.leadingIcon, this.trailingIcon, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
