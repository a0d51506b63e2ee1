/*
 * Shows title through headline6Text, using titleStyle as one of the text arguments and no line
 * limit. The text carries a semantics modifier built from a HeadingSemanticsLambda and the test
 * tag screenTitle. The body is skipped when the low two bits of $changed equal 2 and the composer
 * is skipping.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import app.compose.semantics.TypographyTextKt;
import kotlin.Unit;

public final class ScreenTitleContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final int titleStyle;

    public ScreenTitleContent(String title, int titleStyle) {
        this.title = title;
        this.titleStyle = titleStyle;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer $composer = (Composer) arg1;
        int $changed = ((Number) arg2).intValue();
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            Modifier.Companion modifier = Modifier.Companion;
            // The semantics lambda is created once and remembered across recompositions.
            Object m$iv = $composer.rememberedValue();
            // Empty means nothing has been stored yet; later passes reuse the stored lambda, so
            // semantics sees the same instance each time.
            if (m$iv == Composer.Companion.getEmpty()) {
                m$iv = new HeadingSemanticsLambda();
                $composer.updateRememberedValue(m$iv);
            }
            Modifier semanticsModifier = SemanticsModifierKt.semantics(modifier, false, (kotlin.jvm.functions.Function1) m$iv);
            // The tag screenTitle lets UI tests find this text node.
            Modifier headingModifier = TestTagKt.testTag(semanticsModifier, "screenTitle");
            // Integer.MAX_VALUE as the line limit lets long titles wrap without truncation by
            // count.
            TypographyTextKt.headline6Text(this.title, headingModifier, null, 0L, 0, this.titleStyle, Integer.MAX_VALUE, $composer, 0, 92);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
