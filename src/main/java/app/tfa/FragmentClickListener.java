package app.tfa;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Action 0 expects an OtpVerificationFragment and submits the code. Any other action expects a
     * DialogFragment and dismisses it. A mismatched fragment type throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OtpVerificationFragment otpFragment = (OtpVerificationFragment) this.fragment;
                otpFragment.submitOtp();
                return;
            default:
                DialogFragment registrationDialog = (DialogFragment) this.fragment;
                registrationDialog.dismiss();
                return;
        }
    }
}
