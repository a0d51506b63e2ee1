package bellarix.interac;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;

import java.util.Map;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Renders ReviewPaymentComposables.PaymentDetails for the captured payment data and map.
 */
public final class InteracPaymentContent implements TwoArgFunction {
    public final InteracPaymentData paymentData;
    public final Object paymentMap;

    public InteracPaymentContent(InteracPaymentData interacPaymentData, Map map, int flags) {
        this.paymentData = interacPaymentData;
        this.paymentMap = map;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // paymentMap is stored as Object and cast back here, so it must be a Map or this throws.
        // The flag is always RecomposeScopeImplKt.updateChangedFlags(1).
        ReviewPaymentComposables.INSTANCE.PaymentDetails(this.paymentData, (Map) this.paymentMap, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
