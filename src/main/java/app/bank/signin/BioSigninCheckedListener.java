/*
 * Logs an analytics event when the bio sign-in switch is turned on; turning it off records nothing
 * and changes no state.
 */
package app.bank.signin;

import android.widget.CompoundButton;

import analytics.events.BankSignInEventName;
import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class BioSigninCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BankSignInFragment fragment;

    public BioSigninCheckedListener(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the checked transition is tracked, so switching off and then on again logs the
        // event a second time.
        if (isChecked) {
            this.fragment.getViewModel().trackEvent(BankSignInEventName.ACTIVATE_BIO_BANK_SIGNIN);
            return;
        }
        this.fragment.getClass();
    }
}
