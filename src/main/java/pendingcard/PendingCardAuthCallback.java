/*
 * Dialog listener for the authorization prompt that PendingCardDialogObserver shows: confirming
 * closes the prompt and starts AuthorizationActivity, while cancelling does nothing.
 */
package pendingcard;

import android.content.Intent;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PendingCardAuthCallback extends DialogActionListener {
    public final PendingCardFragment fragment;

    public PendingCardAuthCallback(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        PendingCardFragment pendingCardFragment = this.fragment;
        // The fragment's dialog field must already hold the shown prompt;
        // PendingCardDialogObserver stores it when it shows the dialog.
        pendingCardFragment.dialog.dismiss();
        pendingCardFragment.getClass();
        Intent intent = new Intent(pendingCardFragment.getActivity(), AuthorizationActivity.class);
        intent.putExtra("isRegistration", false);
        // Started from the host activity, so request code 11 comes back to the activity's
        // onActivityResult; requireActivity throws IllegalStateException if the fragment is
        // detached.
        pendingCardFragment.requireActivity().startActivityForResult(intent, 11);
    }
}
