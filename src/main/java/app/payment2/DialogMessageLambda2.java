/*
 * Composable lambda that draws a fixed string resource as text in a color read from a color
 * resource, skipping when nothing changed.
 */
package app.payment2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.TwoArgFunction;
import resources.ResourceColors;
import resources.StringResources;

public final class DialogMessageLambda2 implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Both the string and the color are looked up through the composer before the text is
            // drawn.
            app.payment2.PayJavaCompose.text(StringResources.stringResource(composer, 2132017709), ResourceColors.getColor(composer, 2131099823), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
