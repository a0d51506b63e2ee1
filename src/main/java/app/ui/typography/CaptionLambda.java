/*
 * Captures a full set of AppTextComponents.bodyTextSemantic arguments and replays that call
 * whenever it is invoked with a Composer. Before forwarding, the stored changed flags get bit 0
 * set and are passed through updateChangedFlags. Unit is the result.
 */
package app.ui.typography;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

public final class CaptionLambda implements kotlin.jvm.functions.Function2 {
    public final String $contentDescription;
    public final int $efficiency;
    public final int $maxLines;
    public final Modifier $modifier;
    public final int $overflow;
    public final String $text;
    public final FontWeight $textStyle;
    public final int $$changed;
    public final long $textColor;

    /**
     * The ints arrive as maxLines, efficiency, changed, overflow. invoke reorders them so that
     * changed and overflow come after the composer.
     */
    public CaptionLambda(int maxLines, int efficiency, int changed, int overflow, long textColor, Modifier modifier, FontWeight textStyle, String text, String contentDescription) {
        this.$text = text;
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$textColor = textColor;
        this.$maxLines = maxLines;
        this.$textStyle = textStyle;
        this.$efficiency = efficiency;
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
        int maxLines = this.$maxLines;
        int efficiency = this.$efficiency;
        // A stored flag value of 0 becomes 1 here and a value of 4 becomes 5; higher bits pass
        // through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(num | this.$$changed);
        int overflow = this.$overflow;
        // overflow is the final argument, after changed, so swapping it with efficiency would
        // still compile but would change the behaviour.
        AppTextComponents.bodyTextSemantic(text, modifier, this.$textColor, this.$textStyle, maxLines, efficiency, contentDescription, composer, changed, overflow);
        return Unit.INSTANCE;
    }
}
