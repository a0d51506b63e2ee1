/*
 * Composable lambda that draws a drag handle, skipping when Compose reports nothing changed.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.TwoArgFunction;

public final class SpacerLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The handle is drawn unless the low two bits equal 2 and the composer is skipping.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            PayJavaCompose.dragHandle(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
