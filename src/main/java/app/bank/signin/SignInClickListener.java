package app.bank.signin;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import analytics.events.BankSignInEventName;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import logging.AppLogger;

import java.util.Objects;

/**
 * Starts bank sign-in once the SDK state allows it. Otherwise it sets up the SDK and starts it.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final BankSignInFragment fragment;

    public SignInClickListener(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        Context requireContext = this.fragment.requireContext();
        int state = com.ca.mas.foundation.e_2.g;
        // Resolve the SDK state on first use
        if (state == 0) {
            com.ca.mas.core.conf.b_2 config = com.ca.mas.core.conf.b_2.j;
            config.b = requireContext.getApplicationContext();
            try {
                config.h();
                com.ca.mas.core.conf.d_2 previous = config.a;
                config.a = null;
                // The block leaves the state at 2 on success or 1 on failure, never 3. So the
                // first click never signs in and always falls to the else branch.
                com.ca.mas.foundation.e_2.g = 2;
            } catch (Exception e) {
                com.ca.mas.foundation.e_2.g = 1;
            }
            state = com.ca.mas.foundation.e_2.g;
        }
        // Only state 3 signs in. Every other value reruns the start-up branch below.
        if (state == 3) {
            this.fragment.getViewModel().trackEvent(BankSignInEventName.ATTEMPTED_BANK_SIGNIN);
            BankSignInViewModel viewModel = this.fragment.getViewModel();
            Editable text = this.fragment.binding.usernameField.getText();
            // Throws if the field has no Editable. Username and password are trimmed before
            // sign-in.
            Objects.requireNonNull(text);
            viewModel.signIn(text.toString().trim(), this.fragment.binding.passwordInput.getInputText().trim(),
                    this.fragment.binding.rememberMeCheckBox.isChecked(), this.fragment.binding.biometricCheckBox.isChecked());
        } else {
            try {
                // The prod config is used only when the environment matches the resource, ignoring
                // case. Any other value, including null, selects preprod.
                if (this.fragment.requireContext().getString(2132018023).equalsIgnoreCase(this.fragment.environment)) {
                    com.ca.mas.core.conf.b_2.j.d = "msso_config_prod.json";
                } else {
                    com.ca.mas.core.conf.b_2.j.d = "msso_config_preprod.json";
                }
                com.ca.mas.core.conf.b_2.j.g = com.ca.mas.foundation.m_2.PASSWORD;
                com.ca.mas.foundation.e_2.b(this.fragment.requireContext());
            } catch (Exception e) {
                // Any start-up failure is logged and shown as an error dialog. It is not rethrown.
                AppLogger.LoggerInstance(e);
                this.fragment.showErrorDialog();
            }
        }
    }
}
