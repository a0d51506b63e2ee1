/*
 * Holds every argument of an annotated body-text call and replays them through
 * TypographyTextKt.annotatedBodyText when invoked with a Composer. The int given to invoke is
 * unboxed but unused, so each call depends only on the captured fields, plus two adjustments to
 * the flag masks.
 */
package app.compose.semantics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

import androidx.compose.ui.text.AnnotatedString;

public final class PainterInvoker implements kotlin.jvm.functions.Function2 {
    public final AnnotatedString annotatedText;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final int style;
    public final int align;
    public final int changed;
    public final int defaults;

    public PainterInvoker(AnnotatedString annotatedText, Modifier modifier, String text, long color, int style, int align, int changed, int defaults) {
        this.annotatedText = annotatedText;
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
        // The OR sets bit 0 before updateChangedFlags normalizes the mask, so a captured changed
        // of 6 is sent as 7 and 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // A fixed Integer.MAX_VALUE fills the slot after align. Bit 6 is always added to defaults,
        // so captured defaults of 0 reach the callee as 64, and 64 stays 64.
        TypographyTextKt.annotatedBodyText(this.annotatedText, this.modifier, this.text, this.color, this.style, this.align, Integer.MAX_VALUE, composer, flags, this.defaults | 64);
        return Unit.INSTANCE;
    }
}
