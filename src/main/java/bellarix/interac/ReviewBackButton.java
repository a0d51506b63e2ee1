package bellarix.interac;

import androidx.compose.material.g1_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.I1_2;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Back button for the review-payment top bar. Its click action is a PaymentBackAction over the
 * payment map.
 */
public final class ReviewBackButton implements TwoArgFunction {
    public final Object paymentMap;

    public ReviewBackButton(Map map) {
        this.paymentMap = map;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 composer = (m_2) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            Object map = this.paymentMap;
            boolean changed = composer.z(map);
            Object rememberedValue = composer.x();
            // Recreate the click action only when the map changed or nothing is remembered yet
            if (changed || rememberedValue == m_2.a_2.a) {
                // Otherwise the instance returned by x() is reused, so g1_2.a keeps receiving the
                // same action object while the map is unchanged.
                rememberedValue = new PaymentBackAction(map, 0);
                composer.q(rememberedValue);
            }
            // rememberedValue is cast to Function0, so whatever x() returned must be one.
            g1_2.a(
                    (Function0) rememberedValue,
                    I1_2.a(Modifier.i0, "bellaRix:reviewPayment:backButton"),
                    false,
                    DigitalPaymentComposables.lambda2,
                    composer,
                    24624,
                    12
            );
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
