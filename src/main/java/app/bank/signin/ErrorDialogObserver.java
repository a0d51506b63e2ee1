/*
 * Shows a contact dialog through showCtcDialog for both true and false values. The two calls share
 * the second and third strings and differ only in the first and last ones.
 */
package app.bank.signin;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class ErrorDialogObserver implements Observer<Boolean> {
    public final BankSignInFragment fragment;

    public ErrorDialogObserver(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        BankSignInFragment bankSignInFragment = this.fragment;
        // Unboxing here means a null value throws before either dialog can be shown.
        boolean z = value;
        if (z) {
            bankSignInFragment.showCtcDialog(bankSignInFragment.getString(2132018542), bankSignInFragment.getString(2132018575), bankSignInFragment.getString(2132018861), bankSignInFragment.getString(2132018882));
        } else {
            bankSignInFragment.showCtcDialog(bankSignInFragment.getString(2132018543), bankSignInFragment.getString(2132018575), bankSignInFragment.getString(2132018861), bankSignInFragment.getString(2132019826));
        }
    }
}
