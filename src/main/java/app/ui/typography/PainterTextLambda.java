/*
 * Replays AppTextComponents.headline1Text with a captured AnnotatedString, modifier, a separate
 * plain String, a text colour, two ints, a background colour and a font weight. The flags sent on
 * each call come from the constant 113246257 run through updateChangedFlags, followed by a literal
 * 0. Unit is returned.
 */
package app.ui.typography;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

public final class PainterTextLambda implements kotlin.jvm.functions.Function2 {
    public final long $backgroundColor;
    public final FontWeight $fontFamily;
    public final Modifier $modifier;
    public final AnnotatedString $painter;
    public final int $style;
    public final String $text;
    public final int $textAlign;
    public final long $textColor;

    /**
     * Two long colours are captured, and their positions decide which one headline1Text uses for
     * text and which for background. invoke keeps this same order.
     */
    public PainterTextLambda(AnnotatedString painter, Modifier modifier, String text, long textColor, int style, int textAlign, long backgroundColor, FontWeight fontFamily, int changed) {
        this.$painter = painter;
        this.$modifier = modifier;
        this.$text = text;
        this.$textColor = textColor;
        this.$style = style;
        this.$textAlign = textAlign;
        this.$backgroundColor = backgroundColor;
        this.$fontFamily = fontFamily;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer for this replay. obj2 is unboxed only, so a null there throws
        // NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AnnotatedString painter = this.$painter;
        Modifier modifier = this.$modifier;
        String text = this.$text;
        long textColor = this.$textColor;
        int style = this.$style;
        int textAlign = this.$textAlign;
        long backgroundColor = this.$backgroundColor;
        FontWeight fontFamily = this.$fontFamily;
        // The constant replaces any caller-supplied flags; the constructor's changed argument is
        // not involved.
        int changed = RecomposeScopeImplKt.updateChangedFlags(113246257);
        // Both painter and text are passed, so the callee receives the AnnotatedString and the
        // String side by side.
        AppTextComponents.headline1Text(painter, modifier, text, textColor, style, textAlign, backgroundColor, fontFamily, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
