/*
 * When the observed flag is true, opens a MergeStatusErrorDialog on the parent fragment manager.
 * It passes the sign-in source, a pending merge status and the current state of the remember-me
 * switch. A false value does nothing.
 */
package signin;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog;

import account.AccountCategory;

public final class MergeStatusObserver implements Observer {
    public final BaseSignInFragment fragment;

    public MergeStatusObserver(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BaseSignInFragment baseSignInFragment = this.fragment;
        if (booleanValue) {
            MergeStatusErrorDialog signInDialogFragment = new MergeStatusErrorDialog();
            FragmentManager parentFragmentManager = baseSignInFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
            // Adding the transaction to the back stack means popping the stack removes the dialog
            // again.
            transaction.addToBackStack(null);
            Bundle bundle = new Bundle();
            bundle.putSerializable("merge_status_error_source", MergeStatusErrorDialog.Source.SIGN_IN);
            bundle.putSerializable("merge_status", AccountCategory.PENDING);
            // Reads the switch at the moment the flag fires, so the dialog gets the remember-me
            // choice as it stands then.
            bundle.putBoolean("merge_status_is_remember_me", baseSignInFragment.getLoginFormBinding().secondToggleSwitch.isChecked());
            signInDialogFragment.setArguments(bundle);
            signInDialogFragment.show(transaction, "MergeStatus");
        }
    }
}
