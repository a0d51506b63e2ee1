/*
 * Click handler that records a registration analytics event and then ends the hosting activity
 * with a result.
 */
package app.auth.resendemail;

import analytics.events2.LoyaltyRegistrationEvents;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ca.renlerix.retail.authorization.resend_email_verification.resend_email.ResendEmailFragment;

public final class ResendEmailSignInClickListener implements View.OnClickListener {
    public final ResendEmailFragment fragment;

    public ResendEmailSignInClickListener(ResendEmailFragment resendEmailFragment) {
        this.fragment = resendEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        ResendEmailFragment resendEmailFragment = this.fragment;
        resendEmailFragment.getViewModel().eventTracker.dispatch(new LoyaltyRegistrationEvents("registration_step3_back_signin"));
        // The event is sent before this check, so it is recorded even when the fragment has no
        // activity. The check stops requireActivity from throwing IllegalStateException when the
        // fragment is detached.
        if (resendEmailFragment.getActivity() != null) {
            Intent intent = new Intent();
            // The "SignIn" type with result code RESULT_OK is what the caller receives when
            // this activity finishes.
            intent.setType("SignIn");
            resendEmailFragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            resendEmailFragment.requireActivity().finish();
        }
    }
}
