/*
 * Handles the buttons of the sign-in prompt on the add-card screen. Cancel does nothing. Confirm
 * closes the prompt and launches AuthorizationActivity for a result.
 */
package addcard;

import android.content.Intent;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AuthorizationDialogListener extends DialogActionListener {

    public final AddCardFragment fragment;

    public AuthorizationDialogListener(final AddCardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // fragment.dialog must already hold the shown dialog; ErrorDialogObserver stores it there
        // when it shows the prompt.
        fragment.dialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(), AuthorizationActivity.class);
        intent.putExtra("isRegistration", false);
        // The host activity starts the request, so the result comes back to the activity under
        // request code 11 rather than to the fragment.
        fragment.requireActivity().startActivityForResult(intent, 11);
    }
}
