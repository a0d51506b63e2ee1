/*
 * Switches the user from bank sign-in to triangle login. It saves triangle login as the landing
 * method, sets the first-time triangle flag, tracks the switch, marks the user as not logged in
 * and logs out through the view model. Finally it finishes the activity with a RESULT_OK intent
 * typed "SignIn".
 */
package app.bank.signin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import analytics.events.BankSignInEventName;
import app.prefs.AppPreferences;
import app.prefs.LoginType;
import product.ProductCode;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class SwitchToTriangleLoginClickListener implements View.OnClickListener {
    public final BankSignInFragment fragment;

    public SwitchToTriangleLoginClickListener(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        AppPreferences preferences = this.fragment.getViewModel().preferences;
        preferences.setLandingLoginMethod(LoginType.TRIANGLE_LOGIN.name());
        // apply writes the flag asynchronously, but in-memory reads of these preferences see it at
        // once, even before the activity finishes.
        preferences.sharedPreferences.edit().putBoolean("isFirstTimeLoginTriangle", true).apply();
        this.fragment.getViewModel().trackEvent(BankSignInEventName.CLICK_SWITCH_SIGNIN_FROM_BANK);
        DateFormatUtils.loginStatus = ProductCode.NOT_LOGGED;
        this.fragment.getViewModel().logOut();
        Intent intent = new Intent();
        intent.setType("SignIn");
        // The result is set before finish so that the caller receives the "SignIn" type.
        this.fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        this.fragment.requireActivity().finish();
    }
}
