/*
 * Toggles password visibility by reading the label's text. If the label matches one string
 * resource, the password is masked and the label changes to a second resource. If it matches the
 * second, the password is shown and the label changes back. The label therefore holds the toggle's
 * state, and if its text matches neither resource a click only hides the keyboard.
 */
package app.bank.signin;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.util2.KeyboardUtils;
import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class PasswordVisibilityToggleListener implements View.OnClickListener {
    public final BankSignInFragment fragment;

    public PasswordVisibilityToggleListener(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideKeyboard(this.fragment.getView());
        // The comparison ignores case, so the label must equal the resource text apart from case
        // for this branch to run.
        if (this.fragment.binding.titleText.getText().toString().equalsIgnoreCase(this.fragment.getString(2132018564))) {
            this.fragment.binding.titleText.setText(this.fragment.getString(2132018566));
            this.fragment.binding.passwordField.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.fragment.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(2131231835, 0, 0, 0);
            // Once the transformation changes, the cursor is placed after the last character; an
            // empty field is left alone.
            if (this.fragment.binding.passwordField.getEditText().length() > 0) {
                this.fragment.binding.passwordField.getEditText().setSelection(this.fragment.binding.passwordField.getEditText().length());
                return;
            }
            return;
        }
        BankSignInFragment bankSignInFragment = this.fragment;
        // The second check runs only when the first did not match, so a single click flips the
        // state at most once.
        if (bankSignInFragment.binding.titleText.getText().toString().equalsIgnoreCase(bankSignInFragment.getString(2132018566))) {
            bankSignInFragment.binding.titleText.setText(bankSignInFragment.getString(2132018564));
            bankSignInFragment.binding.passwordField.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            bankSignInFragment.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(2131231837, 0, 0, 0);
            if (bankSignInFragment.binding.passwordField.getEditText().length() > 0) {
                bankSignInFragment.binding.passwordField.getEditText().setSelection(bankSignInFragment.binding.passwordField.getEditText().length());
            }
        }
    }
}
