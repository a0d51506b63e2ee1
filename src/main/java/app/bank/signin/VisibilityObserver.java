/*
 * Shows or hides the help text and the remember-me switch together according to the view model's
 * flag; a null value would throw when it is unboxed.
 */
package app.bank.signin;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class VisibilityObserver implements Observer<Boolean> {
    public final BankSignInFragment fragment;

    public VisibilityObserver(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        BankSignInFragment bankSignInFragment = this.fragment;
        boolean visible = value;
        int i = View.VISIBLE;
        if (!visible) {
            // Uses INVISIBLE rather than GONE, so the hidden views still keep their layout
            // space.
            i = View.INVISIBLE;
        }
        // Both views always get the same visibility, so this observer cannot show one without the
        // other.
        bankSignInFragment.binding.helpText.setVisibility(i);
        bankSignInFragment.binding.rememberSwitch.setVisibility(i);
    }
}
