/*
 * Captures a caption-text call, including its fontWeight, and replays it through
 * TypographyTextKt.captionText with the given Composer. The incoming flag int is ignored, and the
 * flags come from the captured masks with fixed bits added.
 */
package app.compose.semantics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TextStyleInvoker implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final int style;
    public final FontWeight fontWeight;
    public final int align;
    public final int changed;
    public final int defaults;

    /**
     * Parameters arrive in a different order from the fields: the four ints, then color, modifier,
     * fontWeight, label and text. Callers must follow this signature, not the field order.
     */
    public TextStyleInvoker(int style, int align, int changed, int defaults, long color, Modifier modifier, FontWeight fontWeight, String label, String text) {
        this.label = label;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.style = style;
        this.fontWeight = fontWeight;
        this.align = align;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0 is forced on, so a captured changed of 0 is passed as 1 into updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // fontWeight comes before the fixed Integer.MAX_VALUE here, and bit 7 is always added to
        // defaults, so 0 becomes 128.
        TypographyTextKt.captionText(this.label, this.modifier, this.text, this.color, this.style, this.align, this.fontWeight, Integer.MAX_VALUE, composer, flags, this.defaults | 128);
        return Unit.INSTANCE;
    }
}
