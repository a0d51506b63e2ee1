package bellarix.interac;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.m_2;

import material.icons.KeyboardArrowLeftIcon;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Draws only the KeyboardArrowLeft icon, via j1_2.b, when p allows it; otherwise it calls G().
 */
public final class ProgressIndicatorContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            j1_2.b(KeyboardArrowLeftIcon.getKeyboardArrowLeft(), null, null, 0, composer, 48, 12);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
