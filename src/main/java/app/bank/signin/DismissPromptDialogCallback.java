/*
 * Action listener for a sign-in dialog: confirming dismisses the fragment's dialogFragment, read
 * when the click happens, while cancelling runs no code in this class.
 */
package app.bank.signin;

import app.dialog9.DialogActionListener;
import ca.renlerix.retail.bank.signin.BankSignInFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DismissPromptDialogCallback extends DialogActionListener {
    public final BankSignInFragment fragment;

    public DismissPromptDialogCallback(BankSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        this.fragment.dialogFragment.dismiss();
    }
}
