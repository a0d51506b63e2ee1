/*
 * Observes error messages from the verification flow and updates the OTP screen to match. Every
 * non-null message turns loading off, then the message decides between an inline error and an info
 * dialog.
 */
package app.tfa;

import android.view.View;

import kotlin.Unit;

import functions.OneArgFunction;

public final class TfaCodeErrorHandler implements OneArgFunction, androidx.lifecycle.Observer {
    public final OtpVerificationFragment fragment;

    // LiveData hands each value to invoke.
    @Override
    public final void onChanged(Object obj) {
        invoke(obj);
    }

    public TfaCodeErrorHandler(OtpVerificationFragment otpVerificationFragment) {
        this.fragment = otpVerificationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        OtpVerificationFragment otpVerificationFragment = this.fragment;
        // Throws NullPointerException if the fragment field is null, before the message is
        // examined.
        otpVerificationFragment.getClass();
        // A null message changes nothing on the screen.
        if (message != null) {
            // The match ignores case, so "invalid code" also shows the inline error, drawn from a
            // string and a background resource. Any other text opens the info dialog instead.
            if ("Invalid Code".equalsIgnoreCase(message)) {
                otpVerificationFragment.setLoading(false);
                otpVerificationFragment.getBinding().otpInputLayout.setVisibility(View.VISIBLE);
                otpVerificationFragment.getBinding().otpInputLayout.setError(otpVerificationFragment.getString(2132019813));
                otpVerificationFragment.getBinding().codeInput.setBackgroundResource(2131231549);
            } else {
                otpVerificationFragment.setLoading(false);
                otpVerificationFragment.showInfoDialog();
            }
        }
        return Unit.INSTANCE;
    }
}
