/*
 * A Kotlin no-argument callback bound to one ReviewPaymentFragment. Each invoke calls
 * navigateToConfirmation on it and returns Unit, the same effect as selector 0 of the
 * selector-based actions.
 */
package dispatch;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewPaymentRefreshAction implements Function0 {
    public final ReviewPaymentFragment fragment;

    public ReviewPaymentRefreshAction(ReviewPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.navigateToConfirmation();
        return Unit.INSTANCE;
    }

}
