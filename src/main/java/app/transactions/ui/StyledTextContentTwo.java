/*
 * Holds the arguments of a HeaderTextKt.HeadlineText call and replays them when invoked with a
 * composer. It matches StyledTextContent field for field and differs only in the text function it
 * calls.
 */
package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StyledTextContentTwo implements Function2 {
    public final String $content;
    public final Modifier $modifier;
    public final String $testTag;
    public final long $contentColor;
    public final int $textAlign;
    public final int $style;
    public final androidx.compose.ui.text.font.FontWeight $fontWeight;
    public final int $$changed;
    public final int $$default;

    /**
     * The ints come first, then the color, then the objects. textAlign, style, changed and
     * defaultFlags share the int type, so a swapped argument compiles silently and alters the
     * rendered text.
     */
    public StyledTextContentTwo(int textAlign, int style, int changed, int defaultFlags, long contentColor, Modifier modifier, androidx.compose.ui.text.font.FontWeight fontWeight, String content, String testTag) {
        this.$textAlign = textAlign;
        this.$style = style;
        this.$$changed = changed;
        this.$$default = defaultFlags;
        this.$contentColor = contentColor;
        this.$modifier = modifier;
        this.$fontWeight = fontWeight;
        this.$content = content;
        this.$testTag = testTag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed flags get bit 0 set, and the default mask tells HeadlineText which
        // arguments to replace with defaults.
        HeaderTextKt.HeadlineText(this.$content, this.$modifier, this.$testTag, this.$contentColor, this.$textAlign, this.$style, this.$fontWeight, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
