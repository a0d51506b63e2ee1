/*
 * Kotlin no-argument function bound to a VerifyEmailFragment: when invoked it records the
 * "registration_step2_back" event, then runs the fragment's back navigation, and returns Unit.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifyEmailBackAction implements Function0 {
    public final VerifyEmailFragment fragment;

    public VerifyEmailBackAction(VerifyEmailFragment verifyEmailFragment) {
        this.fragment = verifyEmailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        VerifyEmailFragment fragment = this.fragment;
        fragment.getViewModel().trackEvent("registration_step2_back");
        fragment.handleBackNavigation();
        return Unit.INSTANCE;
    }
}
