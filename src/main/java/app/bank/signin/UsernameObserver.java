/*
 * Writes each emitted username into the input field and sets the show-password switch: checked
 * when a non-empty username arrives, otherwise taken from the view model's isFirstTimeLogin.
 */
package app.bank.signin;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class UsernameObserver implements Observer<String> {
    public final BankSignInFragment fragment;

    public UsernameObserver(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onChanged(String str) {
        BankSignInFragment bankSignInFragment = this.fragment;
        // Null and empty values both fall back to isFirstTimeLogin; for example, "" leaves the
        // switch unchecked when that flag is false.
        if (str != null) {
            if (!TextUtils.isEmpty(str)) {
                bankSignInFragment.binding.showPasswordSwitch.setChecked(true);
            } else {
                bankSignInFragment.binding.showPasswordSwitch.setChecked(bankSignInFragment.getViewModel().isFirstTimeLogin);
            }
        } else {
            bankSignInFragment.binding.showPasswordSwitch.setChecked(bankSignInFragment.getViewModel().isFirstTimeLogin);
        }
        // setText runs in every case, so a null or empty value clears the field.
        bankSignInFragment.binding.inputText.setText(str);
    }
}
