/*
 * Handles the sign-in button. When the MAS SDK reports that it has started, a click tracks an
 * attempt and passes the trimmed username, the trimmed password and both switch states to the view
 * model's signIn. Otherwise the click only configures and starts the SDK, so the user must click
 * again to sign in. Any exception while starting is logged and shown as an error dialog.
 */
package app.bank.signin;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import analytics.events.BankSignInEventName;
import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASConstants;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import logging.AppLogger;

import java.util.Objects;

public final class SignInClickListener implements View.OnClickListener {
    public final BankSignInFragment fragment;

    public SignInClickListener(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        Context requireContext = this.fragment.requireContext();
        // The SDK resolves its state on first use; only a started SDK signs in.
        int state = MAS.getState(requireContext);
        if (state == MASConstants.MAS_STATE_STARTED) {
            this.fragment.getViewModel().trackEvent(BankSignInEventName.ATTEMPTED_BANK_SIGNIN);
            BankSignInViewModel viewModel = this.fragment.getViewModel();
            Editable text = this.fragment.binding.inputText.getText();
            Objects.requireNonNull(text);
            // Both texts are trimmed, so leading or trailing spaces never reach signIn; the third
            // argument is the show-password switch and the fourth is the remember switch.
            viewModel.signIn(text.toString().trim(), this.fragment.binding.passwordField.getInputText().trim(),
                    this.fragment.binding.showPasswordSwitch.isChecked(), this.fragment.binding.rememberSwitch.isChecked());
        } else {
            try {
                // The production config is picked only when the fragment's environment equals the
                // string resource, ignoring case; any other value, including null, selects the
                // preprod file.
                if (this.fragment.requireContext().getString(2132018023).equalsIgnoreCase(this.fragment.environment)) {
                    MAS.setConfigurationFileName("msso_config_prod.json");
                } else {
                    MAS.setConfigurationFileName("msso_config_preprod.json");
                }
                MAS.setGrantFlow(MASConstants.MAS_GRANT_FLOW_PASSWORD);
                MAS.start(this.fragment.requireContext());
            } catch (Exception e) {
                AppLogger.log(e);
                this.fragment.showErrorDialog();
            }
        }
    }
}
