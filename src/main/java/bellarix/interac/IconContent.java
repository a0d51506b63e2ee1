package bellarix.interac;

import androidx.compose.material3.o_2;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Calls o_2.a.a with every optional argument null or zero. When p returns false it calls G()
 * instead.
 */
public final class IconContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            o_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
