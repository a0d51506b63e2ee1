package dispatch;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeStringAction implements Function0 {
    public final Object p;
    // Picks the branch that invoke() runs.
    public final int selector;

    /**
     * p must be a ReviewPaymentFragment when selector is 0. For every other value it must be a
     * String, which is passed to Braze.o0.
     */
    public BrazeStringAction(Object p, int selector) {
        this.selector = selector;
        this.p = p;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                ((ReviewPaymentFragment) p).navigateToConfirmation();
                return Unit.INSTANCE;
            default:
                // Nothing builds a kind other than 0 (its obfuscated Braze call stood here).
                return Unit.INSTANCE;
        }
    }
}
