package app.ui.payment;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

import kotlin.Unit;

import functions.TwoArgFunction;

/**
 * Draws the back arrow icon for the top bar.
 */
public final class LoadingIndicatorContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) num;
        // This is the same skip check as the other lambdas: low bits equal to 2 skip drawing the
        // icon.
        if (((intValue & 3) != 2 || !composer2.getSkipping())) {
            j1_2.b(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer2, 48, 12);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
