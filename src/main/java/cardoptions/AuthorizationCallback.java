/*
 * Dialog listener that, on confirm, dismisses the card options fragment's current dialog and opens
 * the authorization screen for a result with request code 11; cancel does nothing. The fragment's
 * dialog field must already be set, as LinkDialogObserver sets it when showing the dialog.
 */
package cardoptions;

import android.content.Intent;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AuthorizationCallback extends DialogActionListener {
    public final CardOptionsFragment fragment;

    public AuthorizationCallback(CardOptionsFragment cardOptionsFragment) {
        this.fragment = cardOptionsFragment;
    }

    @Override
    public final void onConfirm() {
        CardOptionsFragment cardOptionsFragment = this.fragment;
        cardOptionsFragment.dialog.dismiss();
        Intent intent = new Intent(cardOptionsFragment.getActivity(), AuthorizationActivity.class);
        intent.putExtra("isRegistration", false);
        // The result returns to the hosting activity's onActivityResult, because the call is made
        // on requireActivity() rather than the fragment.
        cardOptionsFragment.requireActivity().startActivityForResult(intent, 11);
    }

    @Override
    public final void onCancel() {
    }
}
