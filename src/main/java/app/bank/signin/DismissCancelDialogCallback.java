/*
 * Dialog listener whose primary and secondary buttons both dismiss the sign-in fragment's dialog.
 */
package app.bank.signin;

import app.dialog2.DialogListener;
import ca.renlerix.retail.bank.signin.BankSignInFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DismissCancelDialogCallback extends DialogListener {
    public final BankSignInFragment fragment;

    public DismissCancelDialogCallback(BankSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrimaryClick() {
        // The fragment's dialog field is read at click time, not captured at construction, so
        // whichever dialog it holds then is dismissed.
        this.fragment.dialog.dismiss();
    }

    @Override
    public final void onSecondaryClick() {
        this.fragment.dialog.dismiss();
    }
}
