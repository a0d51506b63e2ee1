/*
 * Handles the other button on the verification email screen and mirrors BackOrResendClickListener.
 */
package app.registration.verification;

import android.view.View;

import androidx.annotation.NonNull;

import ca.renlerix.retail.authorization.registration.core.verification_email.CoreVerificationEmailFragment;

public final class ResendOrSignInClickListener implements View.OnClickListener {

    @NonNull
    public final CoreVerificationEmailFragment fragment;

    public ResendOrSignInClickListener(@NonNull CoreVerificationEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // In the alternate flow it clears the user setting, logs a resend and takes the primary
        // action. Otherwise it logs the back-to-sign-in event and takes the secondary action.
        if (fragment.isAlternateFlow()) {
            ((BaseResetPasswordViewModel) fragment.getViewModel()).getUserSettingsRepository().setChecked(false);
            ((BaseResetPasswordViewModel) fragment.getViewModel()).sendEvent("registration_step3_resend_mail");
            fragment.onPrimaryAction();
        } else {
            ((BaseResetPasswordViewModel) fragment.getViewModel()).sendEvent("registration_step3_back_signin");
            fragment.onSecondaryAction();
        }
    }
}
