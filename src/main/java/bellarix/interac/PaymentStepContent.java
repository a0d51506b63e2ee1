/*
 * Replays InteracScreen.RestrictedBanner for the captured view model each time Compose invokes it,
 * passing flags derived from the stored changed value.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.interac.payment.InteracPaymentViewModel;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class PaymentStepContent implements TwoArgFunction {
    public final InteracPaymentViewModel state;
    public final int changed;

    public PaymentStepContent(InteracPaymentViewModel interacPaymentViewModel, int changed) {
        this.state = interacPaymentViewModel;
        // Bit 0 is added on every call, so changed = 1 stays updateChangedFlags(1).
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The incoming flags are unboxed but not used, and there is no skip branch.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // With changed = 4 the flag argument becomes RecomposeScopeImplKt.updateChangedFlags(5).
        InteracScreen.RestrictedBanner(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
