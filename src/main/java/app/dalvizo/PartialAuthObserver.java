/*
 * Reacts to the partial-login flag. When true, it clears the network error flag and then either
 * launches AuthorizationActivity for a partially authorized sign-in or shows the error dialog,
 * depending on the landing login method. False does nothing.
 */
package app.dalvizo;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.prefs.LoginType;
import app.signin.ui.SignInFragmentArgs;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

import java.util.HashMap;

public final class PartialAuthObserver implements Observer<Boolean> {

    public final DalviZoFragment fragment;

    public PartialAuthObserver(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isPartialLogin) {
        if (isPartialLogin) {
            fragment.getViewModel().networkError.setValue(false);
            if (fragment.getViewModel().loyaltyRepository.getLandingLoginMethod().equalsIgnoreCase(LoginType.TRIANGLE_LOGIN.name())) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("for_partially_authorized", true);
                // The sign-in arguments are built as a Bundle and attached as intent extras, so
                // the activity receives for_partially_authorized set to true.
                Bundle bundle = new SignInFragmentArgs(params).createBundle();

                Intent intent = new Intent(fragment.requireContext(), AuthorizationActivity.class);
                intent.putExtras(bundle);
                // Started from the fragment rather than the activity, so the result with request
                // code 100 is delivered to the fragment's onActivityResult.
                fragment.startActivityForResult(intent, 100);
            } else {
                fragment.showErrorDialog();
            }
        }
    }
}
