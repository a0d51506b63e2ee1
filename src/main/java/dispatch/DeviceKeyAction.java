/*
 * A Kotlin no-argument callback that pairs an untyped target with a selector deciding how target
 * is read.
 */
package dispatch;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;

import com.braze.enums.DeviceKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeviceKeyAction implements Function0 {
    public final Object target;
    // Picks the branch that invoke() runs.
    public final int selector;

    public DeviceKeyAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Selector 0 needs a ReviewPaymentFragment and navigates to confirmation. Any other
        // selector needs a DeviceKey, which is passed to g_2.a and its result returned. A
        // mismatched target throws ClassCastException.
        switch (selector) {
            case 0:
                ((ReviewPaymentFragment) target).navigateToConfirmation();
                return Unit.INSTANCE;
            default:
                return com.braze.models.outgoing.g_2.a((DeviceKey) target);
        }
    }
}
