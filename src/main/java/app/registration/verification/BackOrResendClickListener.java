/*
 * Handles one button on the verification email screen, whose meaning depends on the fragment's
 * flow. ResendOrSignInClickListener is its mirror, with the two branches swapped.
 */
package app.registration.verification;

import android.view.View;

import androidx.annotation.NonNull;

import ca.renlerix.retail.authorization.registration.core.verification_email.CoreVerificationEmailFragment;

public final class BackOrResendClickListener implements View.OnClickListener {

    @NonNull
    public final CoreVerificationEmailFragment fragment;

    public BackOrResendClickListener(@NonNull CoreVerificationEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // In the alternate flow it clears the user setting, logs the back-to-sign-in event and
        // takes the secondary action. Otherwise it logs a resend and takes the primary action.
        if (fragment.isAlternateFlow()) {
            ((BaseResetPasswordViewModel) fragment.getViewModel()).getUserSettingsRepository().setChecked(false);
            ((BaseResetPasswordViewModel) fragment.getViewModel()).sendEvent("registration_step3_back_signin");
            fragment.onSecondaryAction();
        } else {
            ((BaseResetPasswordViewModel) fragment.getViewModel()).sendEvent("registration_step3_resend_mail");
            fragment.onPrimaryAction();
        }
    }
}
