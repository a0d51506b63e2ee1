/*
 * Captures the arguments of a button-text call and replays them through
 * TypographyTextKt.buttonText when invoked with a Composer. The flag int handed to invoke is
 * unboxed but discarded, so only the stored changed and defaults masks shape the flags sent on.
 */
package app.compose.semantics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TextLabelInvoker implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final int style;
    public final int align;
    public final int changed;
    public final int defaults;

    public TextLabelInvoker(String label, Modifier modifier, String text, long color, int style, int align, int changed, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.style = style;
        this.align = align;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Forcing bit 0 turns a captured changed of 8 into 9 before normalization.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Integer.MAX_VALUE is a fixed argument, and bit 6 is always added to defaults, so 0
        // becomes 64.
        TypographyTextKt.buttonText(this.label, this.modifier, this.text, this.color, this.style, this.align, Integer.MAX_VALUE, composer, flags, this.defaults | 64);
        return Unit.INSTANCE;
    }
}
