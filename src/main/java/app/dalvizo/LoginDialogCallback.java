/*
 * Handles the primary button of a login prompt. It clears the view model's service error flag,
 * closes the dialog, and starts AuthorizationActivity for a result. The stored landing login
 * method decides which extra and which request code are sent.
 */
package app.dalvizo;

import android.content.Intent;

import app.dialog2.DialogListener;
import app.prefs.LoginType;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LoginDialogCallback extends DialogListener {

    public final DalviZoFragment fragment;

    public LoginDialogCallback(DalviZoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryClick() {
        fragment.getViewModel().serviceError.setValue(false);
        fragment.dialog.dismiss();
        // The comparison ignores case, so any casing of the enum name matches. Every other value,
        // including one for an unknown login type, takes the bank login branch.
        if (fragment.getViewModel().loyaltyRepository.getLandingLoginMethod().equalsIgnoreCase(LoginType.TRIANGLE_LOGIN.name())) {
            Intent intent = new Intent(fragment.getActivity(), AuthorizationActivity.class);
            intent.putExtra("isRegistration", false);
            // The request code (11 here, 12 below) is what lets the activity's result handling
            // tell the two flows apart.
            fragment.requireActivity().startActivityForResult(intent, 11);
        } else {
            Intent intent = new Intent(fragment.getActivity(), AuthorizationActivity.class);
            intent.putExtra("isBankLogin", true);
            fragment.requireActivity().startActivityForResult(intent, 12);
        }
    }

    @Override
    public void onSecondaryClick() { /* Ignore */ }
}
