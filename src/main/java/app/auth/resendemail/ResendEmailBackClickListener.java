/*
 * Click handler that, for any clicked view, calls resendVerificationEmail on the fragment it was
 * built with.
 */
package app.auth.resendemail;

import android.view.View;

import ca.renlerix.retail.authorization.resend_email_verification.resend_email.ResendEmailFragment;

public final class ResendEmailBackClickListener implements View.OnClickListener {
    public final ResendEmailFragment fragment;

    public ResendEmailBackClickListener(ResendEmailFragment resendEmailFragment) {
        this.fragment = resendEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.resendVerificationEmail();
    }
}
