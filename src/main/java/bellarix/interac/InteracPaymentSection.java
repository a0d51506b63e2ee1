/*
 * Replays a ReviewPaymentComposables.ReviewPaymentScaffold call with the payment data and map
 * captured at construction each time Compose invokes it.
 */
package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;

import java.util.Map;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class InteracPaymentSection implements TwoArgFunction {
    public final InteracPaymentData paymentData;
    public final Object paymentMap;

    /**
     * The int parameter is not stored, so it cannot influence the flags passed on later.
     */
    public InteracPaymentSection(InteracPaymentData interacPaymentData, Map map, int flags) {
        this.paymentData = interacPaymentData;
        this.paymentMap = map;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // With no skip check, the scaffold call runs on every invocation whatever flags value
        // arrives.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // paymentMap is held as Object and must be a Map at call time. The flag passed is always
        // RecomposeScopeImplKt.updateChangedFlags(1).
        ReviewPaymentComposables.INSTANCE.ReviewPaymentScaffold(this.paymentData, (Map) this.paymentMap, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
