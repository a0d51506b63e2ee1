package bellarix.interac;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

import material.icons.KeyboardArrowLeftIcon;

/**
 * Emits only the KeyboardArrowLeft icon. The remaining arguments are null or zero.
 */
public final class LoadingSpinnerScreen implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            j1_2.b(KeyboardArrowLeftIcon.getKeyboardArrowLeft(), null, null, 0L, composer, 48, 12);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
