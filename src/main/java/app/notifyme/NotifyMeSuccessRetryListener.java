/*
 * Click handler that saves the fragment's notify-me enrolment state to shared preferences when an
 * event tracker is present. It then navigates with the stored argument bundle.
 */
package app.notifyme;

import androidx.navigation.NavOptions;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.app.SharedPreferencesHelper;
import ca.renlerix.bank.notifyme.success.BankNotifyMeAlertsSuccessFragment;

/**
 * Stores the notify me state, when tracked, and navigates with the given arguments.
 */
public final class NotifyMeSuccessRetryListener implements View.OnClickListener {

    public final BankNotifyMeAlertsSuccessFragment fragment;

    public final Bundle arguments;

    public NotifyMeSuccessRetryListener(BankNotifyMeAlertsSuccessFragment fragment, Bundle arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public void onClick(View view) {
        // The state is saved only when the tracker exists. Without one, navigation still happens.
        if (fragment.eventTracker != null) {
            SharedPreferencesHelper.putString(fragment.eventTracker.preferences, "notifymeState", fragment.notifyMeEnrolmentState);
        }
        // These NavOptions are not single-top and do not restore state. They pop the back stack up
        // to and including the given id without saving it, and they use no custom animations (-1
        // for all four).
        fragment.getNavController().navigate(2131362511, arguments,
                new NavOptions(false, false, 2131362497, true, false, -1, -1, -1, -1));
    }
}
