/*
 * Captures every argument of a ButtonsKt.Button call in final fields and replays that call with
 * the same values when invoked as a two-argument function with a Composer. Only the changed flags
 * are rewritten on each replay; the default flags pass through as captured, and the integer given
 * as the second argument is unboxed but never used.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final androidx.compose.foundation.BorderStroke interactionSource;
    public final androidx.compose.material3.ButtonColors buttonColors;
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal arrangement;
    public final kotlin.jvm.functions.Function3 icon;
    public final androidx.compose.foundation.shape.CornerBasedShape shape;
    public final Function0 onClick;
    /**
     * Flag word recorded at construction; invoke derives the flags it passes from this value, not
     * from its second argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonContent(Modifier modifier, androidx.compose.foundation.BorderStroke interactionSource, androidx.compose.material3.ButtonColors buttonColors,
                         String label, boolean enabled, boolean checked, androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
                         kotlin.jvm.functions.Function3 icon, androidx.compose.foundation.shape.CornerBasedShape shape, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.buttonColors = buttonColors;
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.arrangement = arrangement;
        this.icon = icon;
        this.shape = shape;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // Bit 0 is set before updateChangedFlags, so every replay passes a word with that bit on;
        // for example a captured 6 becomes 7 before the update.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Fields are passed positionally and must follow Button's parameter order, with the
        // Composer and the two flag words last.
        ButtonsKt.Button(this.modifier, this.interactionSource, this.buttonColors, this.label,
                this.enabled, this.checked, this.arrangement, this.icon, this.shape, this.onClick,
                composer, updatedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
