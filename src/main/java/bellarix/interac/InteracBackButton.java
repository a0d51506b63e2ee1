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
 * Back button for the Interac screen. The remembered click action is a MakePaymentBackAction over
 * the payment map.
 */
public final class InteracBackButton implements TwoArgFunction {
    public final Object paymentMap;

    public InteracBackButton(Map map) {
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
                // map is cast to Map before construction, so it must be a Map or this throws.
                // Unlike ReviewBackButton, no second argument is passed.
                rememberedValue = new MakePaymentBackAction((Map) map);
                composer.q(rememberedValue);
            }
            // Uses ComposableSingletons.lambda2, not DigitalPaymentComposables.lambda2, so the
            // icon content of the two back buttons can differ.
            g1_2.a(
                    (Function0) rememberedValue,
                    I1_2.a(Modifier.i0, "bellaRix:interacScreen:backButton"),
                    false,
                    ComposableSingletons.lambda2,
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
