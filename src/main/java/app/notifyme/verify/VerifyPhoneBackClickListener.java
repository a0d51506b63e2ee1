/*
 * Click listener that pops the back stack of the phone verification fragment's navigation
 * controller, returning to the previous destination.
 */
package app.notifyme.verify;

import androidx.navigation.NavController;

import android.view.View;

import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

public final class VerifyPhoneBackClickListener implements View.OnClickListener {

    public final BankNotifyMeVerifyPhoneNumberFragment fragment;

    public VerifyPhoneBackClickListener(BankNotifyMeVerifyPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The controller is read from the fragment on every click, not cached in the listener.
        NavController navController = this.fragment.getNavController();

        // NavController routers go through the static helper in the instrumentation package;
        // every other router pops directly.
        if (!(navController instanceof NavController)) {
            navController.popBackStack();
        }
        else {
            NavigationController.popBackStack(navController);
        }
    }
}
