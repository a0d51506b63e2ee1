/*
 * Captures the arguments of an AppTextComponents.headline1TextSemantic call and replays it with a
 * given Composer. invoke sets bit 0 on the stored changed flags, passes them through
 * updateChangedFlags, and forwards the fields in the callee's order. It returns Unit.
 */
package app.ui.typography;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
    public final String $contentDescription;
    public final int $maxLines;
    public final Modifier $modifier;
    public final int $overflow;
    public final int $style;
    public final String $text;
    public final FontWeight $textStyle;
    public final int $$changed;
    public final long $backgroundColor;

    /**
     * The constructor starts with style, maxLines, changed and overflow, while the callee expects
     * style and maxLines before contentDescription and overflow after changed.
     */
    public TextContentLambda(int style, int maxLines, int changed, int overflow, long backgroundColor, Modifier modifier, FontWeight textStyle, String text, String contentDescription) {
        this.$text = text;
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$backgroundColor = backgroundColor;
        this.$style = style;
        this.$textStyle = textStyle;
        this.$maxLines = maxLines;
        this.$$changed = changed;
        this.$overflow = overflow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int num = 1;
        // Casting obj fails with ClassCastException unless it is a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String text = this.$text;
        Modifier modifier = this.$modifier;
        String contentDescription = this.$contentDescription;
        int style = this.$style;
        int maxLines = this.$maxLines;
        // For example, a stored 2 becomes 3 before updateChangedFlags; any bits already set stay
        // set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(num | this.$$changed);
        int overflow = this.$overflow;
        // The long stored as $backgroundColor is the third argument, the same slot the other
        // semantic calls fill with a text colour.
        AppTextComponents.headline1TextSemantic(text, modifier, this.$backgroundColor, this.$textStyle, style, maxLines, contentDescription, composer, changed, overflow);
        return Unit.INSTANCE;
    }
}
