/*
 * Re-evaluates the submit button on every text change. It clears the password error, then enables
 * the button only when the username has a non-space character, the trimmed password is not empty,
 * and isCardNumberValid returns false.
 */
package app.bank.signin;

import android.text.Editable;
import android.text.TextWatcher;

import ca.renlerix.retail.bank.signin.BankSignInFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Objects;

@Instrumented
public final class SignInTextWatcher implements TextWatcher {
    public final BankSignInFragment fragment;

    public SignInTextWatcher(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.fragment.binding.passwordField.setError((String) null);
        BankSignInViewModel viewModel = this.fragment.getViewModel();
        Editable text = this.fragment.binding.inputText.getText();
        Objects.requireNonNull(text);
        String username = text.toString();
        // Only spaces are removed, so a username of "  " has length 0 and keeps the button
        // disabled, while tabs or other whitespace still count as content.
        int length = username.replace(" ", "").length();
        boolean z = true;
        if (length != 0 && !username.isEmpty()) {
            this.fragment.getViewModel();
            if (this.fragment.binding.passwordField.getInputText().trim().isEmpty() || this.fragment.isCardNumberValid()) {
                z = false;
            }
        } else {
            z = false;
        }
        // The result is pushed to the button on every keystroke, so the button never keeps a stale
        // state after the fields change.
        this.fragment.binding.submitButton.setEnabledStyle(z);
    }
}
