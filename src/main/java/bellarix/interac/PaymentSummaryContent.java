/*
 * Replays the pending payment screen's returnToAccountButton for the captured map, with flags
 * derived from the stored changed value.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.Map;


import kotlin.Unit;

public final class PaymentSummaryContent implements kotlin.jvm.functions.Function2 {
    public final Map paymentMap;
    public final int changed;

    public PaymentSummaryContent(Map map, int changed) {
        this.paymentMap = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The map is typed here, so no cast is needed; changed = 2 passes updateChangedFlags(3)
        // and changed = 3 passes 3 again.
        app.payments.ui.PendingPaymentScreenKt.returnToAccountButton(this.paymentMap, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
