/*
 * Compose content lambda for the payment success screen. It renders PaymentSuccessScreen.Content
 * with two callbacks tied to the owning SuccessPaymentFragment, or skips the whole group when the
 * flags and composer allow it.
 */
package app.payment;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.SuccessPaymentFragment;

import app.payments.ui.PaymentSuccessScreen;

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
        Composer composer = (Composer) obj;
        // Only the low two bits of the flags are tested. For example, flags 6 gives 6 & 3 = 2, so
        // the body is skipped when getSkipping() is true. Flags 0 or 1 always render.
        int flags = (Integer) obj2;
        // With flags 2, the second argument is false. When composer.p returns false, no screen is
        // emitted and composer.skipToGroupEnd() runs instead.
        if (((flags & 3) != 2 || !composer.getSkipping())) {
            // Each callback is cached in the composition. It is rebuilt only when the fragment
            // instance has changed or the slot still holds the empty marker, so recomposition
            // reuses the same objects.
            SuccessPaymentFragment successPaymentFragment = this.owner;
            boolean changed = composer.changed(successPaymentFragment);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                rememberedValue = new SuccessPaymentAction(successPaymentFragment, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // The remembered slots are read in sequence. These two rememberedValue calls must stay
            // in this order so that each callback keeps its own slot.
            boolean changed2 = composer.changed(successPaymentFragment);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new SuccessPaymentNavigation(successPaymentFragment);
                composer.updateRememberedValue(rememberedValue2);
            }
            PaymentSuccessScreen.Content(function0, (Function0) rememberedValue2, composer, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
