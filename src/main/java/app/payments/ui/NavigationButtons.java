/*
 * Recomposition callback that reruns navigationButtons with the stored back and next callbacks.
 */
package app.payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationButtons implements Function2 {
    public final Function0<Unit> onBack;

    public final Function0<Unit> onNext;

    public NavigationButtons(Function0 onBack, Function0 onNext, int changed) {
        this.onBack = onBack;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        ((Integer) p1).intValue();
        // The flags passed on are the constant 1 run through updateChangedFlags; the Integer
        // argument is read but not used.
        PaymentActionsKt.navigationButtons(this.onBack, this.onNext, it, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
