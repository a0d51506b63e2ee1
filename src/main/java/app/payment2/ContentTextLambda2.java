/*
 * Composable lambda that draws a fixed string resource as a headline in the content color token,
 * skipping when Compose reports nothing changed.
 */
package app.payment2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.ui.typography.AppTextComponents;
import kotlin.Unit;
import functions.TwoArgFunction;
import resources.StringResources;
import app.ui.color.ColorToken;

public final class ContentTextLambda2 implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body is bypassed only when the low two bits equal 2 and the composer is skipping.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The string is resolved through the composer on each run of the body.
            String text = StringResources.stringResource(composer, 2132018397);
            app.compose.semantics.JavaCompose.headlineText(text, Modifier.Companion, ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
