/*
 * Compose lambda that draws the add-card button from a payload map, payment data and a view model.
 * It uses the changed flags captured when the lambda was created.
 */
package bellarix.interac;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;

import app.interac.payment.InteracPaymentViewModel;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class InteracDetailsComposable implements TwoArgFunction {
    public final Object payload;
    public final InteracPaymentData paymentData;
    public final InteracPaymentViewModel state;
    public final int changed;
    public InteracDetailsComposable(Map payload, InteracPaymentData paymentData, InteracPaymentViewModel state, int changed) {
        this.payload = payload;
        this.paymentData = paymentData;
        this.state = state;
        this.changed = changed;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // Bit 1 is set on the captured flags before they are recomputed; for example, 2 becomes 3.
        // paramInt is not consulted.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // The payload, stored as Object, must be a Map for this cast to succeed.
        InteracScreen.AddCardButton((Map) payload, paymentData, state, (Composer) paramComposer, j);
        return Unit.INSTANCE;
    }
}
