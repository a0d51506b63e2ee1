package app.payment.alert;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultAppBarContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Same gate on the changed value: for 2 or 6 the second argument is false, and for 3 it is
        // true.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            j1_2.b(i0.e_2.a(), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
