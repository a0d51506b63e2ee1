/*
 * Captures a weighted body-text call, including label, maxLines and fontWeight, so
 * TypographyTextKt.weightedBodyText can be called again with the same values. invoke ignores the
 * int it receives after unboxing it and builds its flags from the captured changed and defaults
 * masks.
 */
package app.compose.semantics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TextBlockInvoker implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final int style;
    public final int align;
    public final int maxLines;
    public final FontWeight fontWeight;
    public final int changed;
    public final int defaults;

    public TextBlockInvoker(String label, Modifier modifier, String text, long color, int style, int align, int maxLines, FontWeight fontWeight, int changed, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.style = style;
        this.align = align;
        this.maxLines = maxLines;
        this.fontWeight = fontWeight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a captured changed of 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The constant 1 follows the captured maxLines, and bit 7 is always added to defaults, so
        // 0 becomes 128 and 130 stays 130.
        TypographyTextKt.weightedBodyText(this.label, this.modifier, this.text, this.color, this.style, this.align, this.maxLines, 1, this.fontWeight, composer, flags, this.defaults | 128);
        return Unit.INSTANCE;
    }
}
