/*
 * Restart lambda that calls ReviewPaymentUiKt.footerCard again with the map and changed flags
 * captured at construction.
 */
package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;


public final class PaymentMapContent implements kotlin.jvm.functions.Function2 {
    public final Object paymentMap;
    public final int changedFlags;

    public PaymentMapContent(Map map, int changedFlags) {
        this.paymentMap = map;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // Bit 0 is forced on before updateChangedFlags, so stored flags 4 become 5. The incoming
        // num is read and otherwise ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ReviewPaymentUiKt.footerCard((Map) paymentMap, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
