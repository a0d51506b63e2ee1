/*
 * A Kotlin no-argument callback whose untyped target is read according to the selector given at
 * construction.
 */
package dispatch;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;

import app.profile.CreateProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewPaymentAction implements Function0 {
    public final Object target;
    // Picks the branch that invoke() runs.
    public final int selector;

    public ReviewPaymentAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Selector 0 expects a ReviewPaymentFragment, calls navigateToConfirmation and returns
        // Unit. Any other selector expects a CreateProfileViewModel and returns the current value
        // taken from getProvinces().
        switch (selector) {
            case 0:
                ((ReviewPaymentFragment) target).navigateToConfirmation();
                return Unit.INSTANCE;
            default:
                return ((CreateProfileViewModel) target).getProvinces().getValue();
        }
    }
}
