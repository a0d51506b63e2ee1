/*
 * Composable content that shows a headline message from a string resource, using the content
 * colour token and a default modifier.
 */
package app.ui.cards;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import functions.TwoArgFunction;
import resources.StringResources;
import app.ui.color.ColorToken;
import app.ui.typography.AppTextComponents;

public final class ErrorMessageLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits equal 2, meaning nothing forced or
        // changed, and the composer allows skipping.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String message = StringResources.stringResource(composer, 2132018470);
            app.compose.semantics.JavaCompose.headlineText(message, Modifier.Companion, ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
