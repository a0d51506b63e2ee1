package bellarix.interac;

import androidx.compose.foundation.layout.u0_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;

import java.util.Map;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Renders ReviewPaymentContent from the payment map, padding and payment data.
 */
public final class InteracPaymentDetailsContent implements TwoArgFunction {
    public final Object paymentMap;
    public final u0_2 padding;
    public final InteracPaymentData paymentData;
    public final int changed;

    public InteracPaymentDetailsContent(Map map, u0_2 paddingValues, InteracPaymentData interacPaymentData, int changed) {
        this.paymentMap = map;
        this.padding = paddingValues;
        this.paymentData = interacPaymentData;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        ((Integer) p2).intValue();
        // paymentMap must be a Map at call time. changed = 0 and changed = 1 both pass W0_2.a(1).
        ReviewPaymentComposables.ReviewPaymentContent((Map) this.paymentMap, this.padding, this.paymentData, composer, W0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
