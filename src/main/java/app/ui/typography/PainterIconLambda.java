/*
 * Replays an AppTextComponents.headlineText call with captured text, modifier, colour, size, font
 * weight and alignment. Each invoke passes a fixed flag value through updateChangedFlags and a
 * trailing 0, rather than any flags taken from the caller. It returns Unit.
 */
package app.ui.typography;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

public final class PainterIconLambda implements kotlin.jvm.functions.Function2 {
    public final FontWeight $fontStyle;
    public final Modifier $modifier;
    public final AnnotatedString $painter;
    public final int $size;
    public final int $textAlign;
    public final long $textColor;

    /**
     * The final changed argument is accepted here but no field keeps it.
     */
    public PainterIconLambda(AnnotatedString painter, Modifier modifier, long textColor, int size, FontWeight fontStyle, int textAlign, int changed) {
        this.$painter = painter;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$size = size;
        this.$fontStyle = fontStyle;
        this.$textAlign = textAlign;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws for a non-Composer argument, and the unboxing below throws for a null
        // Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AnnotatedString painter = this.$painter;
        Modifier modifier = this.$modifier;
        long textColor = this.$textColor;
        int size = this.$size;
        FontWeight fontStyle = this.$fontStyle;
        int textAlign = this.$textAlign;
        // The same constant 433 goes through updateChangedFlags on every call, so the result does
        // not depend on how the lambda was built.
        int changed = RecomposeScopeImplKt.updateChangedFlags(433);
        // The trailing 0 is passed as a literal after the computed flags.
        AppTextComponents.headlineText(painter, modifier, textColor, size, fontStyle, textAlign, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
