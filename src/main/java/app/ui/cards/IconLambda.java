/*
 * Composable content that draws the auto-mirrored left keyboard arrow with the default tint, so it
 * flips direction in right-to-left layouts.
 */
package app.ui.cards;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import functions.TwoArgFunction;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

public final class IconLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits equal 2 and the composer allows skipping.
        // The null argument is the icon's content description.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            app.compose.semantics.JavaCompose.iconVectorDefaultTint(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, Modifier.Companion, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
