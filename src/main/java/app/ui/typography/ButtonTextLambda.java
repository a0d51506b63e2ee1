/*
 * Keeps the arguments of one AppTextComponents.captionTextSemantic call so the same call can run
 * again later with a fresh Composer. invoke unpacks the captured fields and sets bit 0 of the
 * stored changed flags before passing them through updateChangedFlags. It then forwards everything
 * and returns Unit.
 */
package app.ui.typography;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

public final class ButtonTextLambda implements kotlin.jvm.functions.Function2 {
    public final String $contentDescription;
    public final int $maxWidth;
    public final Modifier $modifier;
    public final int $textAlign;
    public final int $textMaxLines;
    public final String $text;
    public final FontWeight $textStyle;
    public final int $$changed;
    public final long $textColor;

    /**
     * The constructor takes its ints in a different order from the one invoke passes them on in,
     * so callers must follow this signature and not the callee's.
     */
    public ButtonTextLambda(int maxWidth, int textMaxLines, int changed, int textAlign, long textColor, Modifier modifier, FontWeight textStyle, String text, String contentDescription) {
        this.$text = text;
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$textColor = textColor;
        this.$maxWidth = maxWidth;
        this.$textStyle = textStyle;
        this.$textMaxLines = textMaxLines;
        this.$$changed = changed;
        this.$textAlign = textAlign;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int num = 1;
        // obj must be a Composer or this cast throws. The Integer in obj2 is unboxed but its value
        // is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String text = this.$text;
        Modifier modifier = this.$modifier;
        String contentDescription = this.$contentDescription;
        int maxWidth = this.$maxWidth;
        int textMaxLines = this.$textMaxLines;
        // OR-ing in 1 keeps the other stored bits, so a stored 6 becomes 7 before
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(num | this.$$changed);
        int textAlign = this.$textAlign;
        // maxWidth goes last, after composer and changed, while textAlign and textMaxLines come
        // before contentDescription.
        AppTextComponents.captionTextSemantic(text, modifier, this.$textColor, this.$textStyle, textAlign, textMaxLines, contentDescription, composer, changed, maxWidth);
        return Unit.INSTANCE;
    }
}
