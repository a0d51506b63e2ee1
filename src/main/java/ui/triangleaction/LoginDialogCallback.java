/*
 * Handles the login prompt's buttons. Confirm closes the dialog and starts the authorization
 * screen for a result, choosing triangle login or bank login from the configured landing method.
 * Cancel does nothing.
 */
package ui.triangleaction;

import android.content.Intent;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.triangle_action.TriangleActionFragment;

import app.dialog9.DialogActionListener;
import app.prefs.LoginType;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LoginDialogCallback extends DialogActionListener {

    public final TriangleActionFragment fragment;

    public LoginDialogCallback(TriangleActionFragment triangleActionFragment) {
        this.fragment = triangleActionFragment;
    }

    @Override // app.dialog9.DialogActionListener
    public final void onConfirm() {
        TriangleActionFragment triangleActionFragment = this.fragment;
        triangleActionFragment.loadingController.dismiss();
        // Open the login flow that matches the configured landing login method.
        if (triangleActionFragment.getViewModel().config.getLandingLoginMethod().equalsIgnoreCase(LoginType.TRIANGLE_LOGIN.name())) {
            Intent intent = new Intent(triangleActionFragment.getActivity(), AuthorizationActivity.class);
            intent.putExtra("isRegistration", false);
            // Started from the activity, so the result with request code 11 goes to the activity's
            // result handler, not to the fragment's.
            triangleActionFragment.requireActivity().startActivityForResult(intent, 11);
            return;
        }
        Intent intent = new Intent(triangleActionFragment.getActivity(), AuthorizationActivity.class);
        intent.putExtra("isBankLogin", true);
        // Request code 12 tells the receiving activity that bank login was used.
        triangleActionFragment.requireActivity().startActivityForResult(intent, 12);
    }

    @Override // app.dialog9.DialogActionListener
    public final void onCancel() {
    }
}
