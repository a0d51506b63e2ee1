/*
 * Replays AppTextComponents.headline1BodyFontSemantic with captured text, modifier, content
 * description, a long held as $textStyle, overflow and max lines. Each call sends fixed flags of
 * 49 through updateChangedFlags, followed by a literal 0.
 */
package app.ui.typography;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class TextLabelLambda implements kotlin.jvm.functions.Function2 {
    public final String $contentDescription;
    public final int $maxLines;
    public final Modifier $modifier;
    public final int $overflow;
    public final String $text;
    public final long $textStyle;

    /**
     * The trailing changed argument is accepted here but not stored.
     */
    public TextLabelLambda(String text, Modifier modifier, String contentDescription, long textStyle, int overflow, int maxLines, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$textStyle = textStyle;
        this.$overflow = overflow;
        this.$maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String text = this.$text;
        Modifier modifier = this.$modifier;
        String contentDescription = this.$contentDescription;
        int overflow = this.$overflow;
        // A constant of 49 is used on every call in place of any caller flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        long textStyle = this.$textStyle;
        int maxLines = this.$maxLines;
        // overflow goes before maxLines here. Both are plain ints, so a swap would compile
        // unnoticed.
        AppTextComponents.headline1BodyFontSemantic(text, modifier, contentDescription, textStyle, overflow, maxLines, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
