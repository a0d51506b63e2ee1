/*
 * Replays AppTextComponents.headlineTextSemantic with captured text, modifier, colour, font
 * weight, style, line count and content description. The stored changed flags get bit 0 set and
 * pass through updateChangedFlags on each invoke. Unit is returned.
 */
package app.ui.typography;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final String $contentDescription;
    public final int $lines;
    public final Modifier $modifier;
    public final int $overflow;
    public final int $style;
    public final String $text;
    public final FontWeight $textStyle;
    public final int $$changed;
    public final long $textColor;

    /**
     * Callers give the ints as style, lines, changed, overflow. invoke moves overflow to the last
     * position and changed ahead of it.
     */
    public TextFieldLambda(int style, int lines, int changed, int overflow, long textColor, Modifier modifier, FontWeight textStyle, String text, String contentDescription) {
        this.$text = text;
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$textColor = textColor;
        this.$style = style;
        this.$textStyle = textStyle;
        this.$lines = lines;
        this.$$changed = changed;
        this.$overflow = overflow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int num = 1;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String text = this.$text;
        Modifier modifier = this.$modifier;
        String contentDescription = this.$contentDescription;
        int style = this.$style;
        int lines = this.$lines;
        // A stored 0 yields 1 and a stored 16 yields 17 going into updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(num | this.$$changed);
        int overflow = this.$overflow;
        // The order of style and lines here follows the callee's signature, not the order the
        // fields were declared in.
        AppTextComponents.headlineTextSemantic(text, modifier, this.$textColor, this.$textStyle, style, lines, contentDescription, composer, changed, overflow);
        return Unit.INSTANCE;
    }
}
