/*
 * A Kotlin no-argument callback holding an untyped payload p and a selector. Each selector casts p
 * to a different type, so a mismatched pair throws ClassCastException.
 */
package dispatch;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;

import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeFirebaseMessagingService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazePropertiesAction implements Function0 {
    public final Object p;
    // Picks the branch that invoke() runs.
    public final int selector;

    public BrazePropertiesAction(Object p, int selector) {
        this.selector = selector;
        this.p = p;
    }

    @Override
    public final Object invoke() {
        // With 0, p is the review fragment, which navigates. With 1, p goes as a Map to the
        // companion's a. With any other value, p goes as a String to BrazeProperties.d.
        switch (selector) {
            case 0:
                ((ReviewPaymentFragment) p).navigateToConfirmation();
                return Unit.INSTANCE;
            case 1:
                return BrazeFirebaseMessagingService.Companion.a((Map) p);
            default:
                return BrazeProperties.d((String) p);
        }
    }
}
