package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;


import kotlin.Unit;

/**
 * Holds no state, so every call renders the pending payment topView with the fixed flag RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class DefaultContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        app.payments.ui.PendingPaymentScreenKt.topView(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
