/*
 * Replays a ReviewPaymentComposables.FooterCard call for the captured payment map, with flags
 * built from the changed value stored at construction.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.Map;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class PaymentDetailsList implements TwoArgFunction {
    /**
     * Stored as Object and cast back to Map only when the footer is drawn.
     */
    public final Object paymentMap;
    public final int changed;

    public PaymentDetailsList(Map map, int changed) {
        this.paymentMap = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // There is no skip check and the incoming flags are not consulted.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed = 2 becomes RecomposeScopeImplKt.updateChangedFlags(3). paymentMap must be a Map here.
        ReviewPaymentComposables.INSTANCE.FooterCard((Map) this.paymentMap, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
