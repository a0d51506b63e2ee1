/*
 * Handles a Boolean verification outcome for its fragment: true reports OtpVerificationSuccess
 * through the static reportResult, then navigates up; false does nothing.
 */
package app.core.otp;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import ca.renlerix.retail.common.data.networking.model.OtpVerificationState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BackNavigationListener implements Function1 {
    public final OtpVerificationFragment fragment;

    public BackNavigationListener(OtpVerificationFragment otpVerificationFragment) {
        this.fragment = otpVerificationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast and unboxing throw if the value is not a Boolean or is null; Unit is returned
        // in both branches.
        if (((Boolean) obj).booleanValue()) {
            OtpVerificationFragment.reportResult(OtpVerificationState.OtpVerificationSuccess.INSTANCE);
            NavigationController.navigateUp(this.fragment.getNavController());
        }
        return Unit.INSTANCE;
    }
}
