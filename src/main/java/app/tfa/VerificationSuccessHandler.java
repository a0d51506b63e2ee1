/*
 * Observes an integer status from the verification flow and, for one specific value, ends the
 * loading state and opens the fragment's info dialog.
 */
package app.tfa;

import kotlin.Unit;

import functions.OneArgFunction;

public final class VerificationSuccessHandler implements OneArgFunction, androidx.lifecycle.Observer {
    public final OtpVerificationFragment fragment;

    // LiveData hands each value to invoke.
    @Override
    public final void onChanged(Object obj) {
        invoke(obj);
    }

    public VerificationSuccessHandler(OtpVerificationFragment otpVerificationFragment) {
        this.fragment = otpVerificationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        OtpVerificationFragment otpVerificationFragment = this.fragment;
        otpVerificationFragment.getClass();
        // Only the value 1 triggers a reaction. Null, 0 or any other integer leaves the fragment
        // untouched.
        if (num != null && num.intValue() == 1) {
            otpVerificationFragment.setLoading(false);
            otpVerificationFragment.showInfoDialog();
        }
        return Unit.INSTANCE;
    }
}
