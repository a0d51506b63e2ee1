/*
 * Click handler that returns RESULT_OK to whatever started the host activity, tags the result
 * intent with the type SignIn, and then finishes that activity.
 */
package app.verification.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ca.renlerix.retail.authorization.resend_email_verification.email_error.VerificationErrorFragment;

public final class SignInResultListener implements View.OnClickListener {
    public final VerificationErrorFragment fragment;

    public SignInResultListener(VerificationErrorFragment verificationErrorFragment) {
        this.fragment = verificationErrorFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intent intent = new Intent();
        intent.setType("SignIn");
        // The result must be set before finish; a result set after the activity finishes is not
        // delivered.
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        fragment.requireActivity().finish();
    }
}
