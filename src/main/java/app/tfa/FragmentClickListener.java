package app.tfa;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.registration.RegistrationDialog;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Action 0 expects an OtpVerificationFragment and submits the code. Any other action expects a
     * RegistrationDialog and dismisses it. A mismatched fragment type throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OtpVerificationFragment otpFragment = (OtpVerificationFragment) this.fragment;
                otpFragment.submitOtp();
                return;
            default:
                RegistrationDialog registrationDialog = (RegistrationDialog) this.fragment;
                registrationDialog.dismiss();
                return;
        }
    }
}
