/*
 * Restart lambda that calls ReviewPaymentUiKt.ReviewPaymentScreen again with the payment data and
 * map captured at construction.
 */
package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;

import java.util.Map;

import kotlin.Unit;


public final class PtpInteracPaymentSummary implements kotlin.jvm.functions.Function2 {

    /**
     * Holds the Map passed to the constructor; it is cast back to Map before forwarding.
     */
    public final Object function2;
    public final PtpInteracPaymentData paymentData;

    public PtpInteracPaymentSummary(PtpInteracPaymentData data, Map map, int changed) {
        this.paymentData = data;
        this.function2 = map;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // The flag word is always built from the constant 1, so repeated invocations pass
        // identical flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewPaymentUiKt.ReviewPaymentScreen(this.paymentData, (Map) this.function2, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
