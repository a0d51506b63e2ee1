/*
 * Composable content that draws a text label from a string resource in a resource colour.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import functions.TwoArgFunction;
import resources.ResourceColors;
import resources.StringResources;

public final class DefaultTitleLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits equal 2 and the composer allows skipping.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            app.payment2.PayJavaCompose.text(StringResources.stringResource(composer, 2132017709), ResourceColors.getColor(composer, 2131099823), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
