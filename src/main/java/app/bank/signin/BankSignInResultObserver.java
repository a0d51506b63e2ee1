/*
 * Finishes the host activity once the sign-in result turns true, handing back a RESULT_OK intent
 * whose type is "DASHBOARD"; a false value leaves the screen open.
 */
package app.bank.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class BankSignInResultObserver implements Observer<Boolean> {
    public final BankSignInFragment fragment;

    public BankSignInResultObserver(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        if (value) {
            Intent intent = new Intent();
            intent.setType("DASHBOARD");
            Fragment bankSignInFragment = this.fragment;
            // The result has to be set before finish so that the calling activity receives
            // RESULT_OK together with the "DASHBOARD" type.
            bankSignInFragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            bankSignInFragment.requireActivity().finish();
        }
    }
}
