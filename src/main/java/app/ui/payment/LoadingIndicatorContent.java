package app.ui.payment;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import material.icons.KeyboardArrowLeftIcon;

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
        if (composer2.p(intValue & 1, (intValue & 3) != 2)) {
            j1_2.b(KeyboardArrowLeftIcon.get(), null, null, 0L, composer2, 48, 12);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
