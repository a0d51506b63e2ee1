/*
 * Replays an AppTextComponents.bodyText call built from a captured AnnotatedString, modifier,
 * colour, width, font weight and overflow. Two flag words are kept. Only the first has bit 0 set
 * and goes through updateChangedFlags; the second is forwarded exactly as stored.
 */
package app.ui.typography;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

public final class ImageContentLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final long $backgroundColor;
    public final Modifier $modifier;
    public final int $overflow;
    public final FontWeight $textStyle;
    public final AnnotatedString $vectorDrawablePainter;
    public final int $width;

    /**
     * Unlike the String-based lambdas, the argument order here is the same as the one invoke uses,
     * ending with the two flag words.
     */
    public ImageContentLambda(AnnotatedString vectorDrawablePainter, Modifier modifier, long backgroundColor, int width, FontWeight textStyle, int overflow, int changed, int changed1) {
        this.$vectorDrawablePainter = vectorDrawablePainter;
        this.$modifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$width = width;
        this.$textStyle = textStyle;
        this.$overflow = overflow;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int num = 1;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The AnnotatedString held in $vectorDrawablePainter is the text content passed first to
        // bodyText.
        AnnotatedString painter = this.$vectorDrawablePainter;
        Modifier modifier = this.$modifier;
        long backgroundColor = this.$backgroundColor;
        int width = this.$width;
        FontWeight textStyle = this.$textStyle;
        int overflow = this.$overflow;
        // Only the first word is adjusted: a stored 8 becomes 9, while $$changed1 is sent
        // untouched.
        int changed = RecomposeScopeImplKt.updateChangedFlags(num | this.$$changed);
        int changed1 = this.$$changed1;
        // composer sits between overflow and the two flag words, which is the position bodyText
        // reads them from.
        AppTextComponents.bodyText(painter, modifier, backgroundColor, width, textStyle, overflow, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
