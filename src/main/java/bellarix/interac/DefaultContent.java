package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Holds no state, so every call renders renderTopView with the fixed flag RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class DefaultContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        PendingPaymentComposables.renderTopView(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
