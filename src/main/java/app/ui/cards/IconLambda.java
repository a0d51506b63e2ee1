package app.ui.cards;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import functions.TwoArgFunction;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

/**
 * Draws the KeyboardArrowLeft icon. No state is captured, so every instance draws the same thing.
 */
public final class IconLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            IconKt.Icon(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
