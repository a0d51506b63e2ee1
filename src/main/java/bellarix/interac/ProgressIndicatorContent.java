package bellarix.interac;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Draws only the KeyboardArrowLeft icon, via j1_2.b, when p allows it; otherwise it calls G().
 */
public final class ProgressIndicatorContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            j1_2.b(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
