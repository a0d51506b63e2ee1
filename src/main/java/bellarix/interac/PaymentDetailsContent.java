package bellarix.interac;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.Map;


import kotlin.Unit;

/**
 * Calls the pending payment bodyContent with the captured map and padding.
 */
public final class PaymentDetailsContent implements kotlin.jvm.functions.Function2 {
    public final Map paymentMap;
    public final PaddingValues padding;
    public final int changed;

    public PaymentDetailsContent(Map map, PaddingValues paddingValues, int changed) {
        this.paymentMap = map;
        this.padding = paddingValues;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on in changed. changed = 0 gives RecomposeScopeImplKt.updateChangedFlags(1), and changed = 1 stays
        // RecomposeScopeImplKt.updateChangedFlags(1).
        app.payments.ui.PendingPaymentScreenKt.bodyContent(this.paymentMap, padding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
