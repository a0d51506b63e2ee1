package app.payment;

import androidx.compose.runtime.m_2;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.SuccessPaymentFragment;

import bellarix.interac.PaymentCompleteComposables;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SuccessPaymentContent implements Function2 {
    public final SuccessPaymentFragment owner;

    public SuccessPaymentContent(SuccessPaymentFragment successPaymentFragment) {
        this.owner = successPaymentFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int flags = (Integer) obj2;
        // With flags 2, the second argument is false. When composer.p returns false, no screen is
        // emitted and composer.G() runs instead.
        if (composer.p(flags & 1, (flags & 3) != 2)) {
            SuccessPaymentFragment successPaymentFragment = this.owner;
            boolean changed = composer.z(successPaymentFragment);
            Object rememberedValue = composer.x();
            Object obj3 = m_2.a_2.a;
            // A lambda is rebuilt only when composer.z reports a change for the fragment or the
            // slot still holds the sentinel. Otherwise the stored one is reused.
            if (changed || rememberedValue == obj3) {
                rememberedValue = new SuccessPaymentAction(successPaymentFragment, 0);
                composer.q(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            boolean changed2 = composer.z(successPaymentFragment);
            Object rememberedValue2 = composer.x();
            if (changed2 || rememberedValue2 == obj3) {
                // This uses the same rule as above, so both callbacks follow the current fragment.
                rememberedValue2 = new SuccessPaymentNavigation(successPaymentFragment);
                composer.q(rememberedValue2);
            }
            PaymentCompleteComposables.PaymentCompleteScreen(function0, (Function0) rememberedValue2, composer, 0);
            return Unit.INSTANCE;
        }
        composer.G();
        return Unit.INSTANCE;
    }
}
