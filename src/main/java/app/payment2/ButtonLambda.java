/*
 * Composable content lambda that draws the auto-mirrored left arrow icon with default tint, a null
 * second argument and the empty Modifier.
 */
package app.payment2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.TwoArgFunction;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

public final class ButtonLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Drawing is bypassed only when the low two bits equal 2 (parameters unchanged) and the
        // composer reports it is skipping.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            app.compose.semantics.JavaCompose.iconVectorDefaultTint(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, Modifier.Companion, composer, 48);
        } else {
            // Moving to the group end keeps the composer's position in step when the body is not
            // run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
