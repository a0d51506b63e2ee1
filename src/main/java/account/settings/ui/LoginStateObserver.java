/*
 * Observes a Boolean and acts only when it is true, ignoring false values; it then either sends
 * the user to sign in again or shows the fragment's blocking dialog. The choice depends on the
 * session's landing login method.
 */
package account.settings.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.signin.ui.SignInFragmentArgs;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import java.util.HashMap;

public final class LoginStateObserver implements Observer {
    public final AccountSettingsFragment fragment;

    public LoginStateObserver(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AccountSettingsFragment fragment = this.fragment;
        if (((Boolean) obj).booleanValue()) {
            // Case-insensitive match; any other method falls through to the blocking dialog.
            if (fragment.getViewModel().loginSession.getLandingLoginMethod().equalsIgnoreCase("TRIANGLE_LOGIN")) {
                HashMap arguments = new HashMap();
                arguments.put("for_partially_authorized", Boolean.TRUE);
                SignInFragmentArgs signInFragmentArgs = new SignInFragmentArgs(arguments);
                Bundle args = signInFragmentArgs.createBundle();
                Intent loginIntent = new Intent(fragment.requireContext(), AuthorizationActivity.class);
                loginIntent.putExtras(args);
                // Request code 101 is the value the fragment's result handling has to match for
                // this sign-in.
                fragment.startActivityForResult(loginIntent, 101);
                return;
            }
            fragment.showBlockingDialog();
        }
    }
}
