/*
 * Sets the remember-me switch to each value the view model emits; setChecked takes a primitive, so
 * a null value throws when it is unboxed.
 */
package app.bank.signin;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class RememberMeObserver implements Observer<Boolean> {
    public final BankSignInFragment fragment;

    public RememberMeObserver(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        this.fragment.binding.rememberSwitch.setChecked(value);
    }
}
