/*
 * Composable callback that records a granted push notification permission. It marks the preference
 * as granted when preferences exist, sets the opt-in user attribute to true on the view model's
 * analytics client, and reports the grant through trackNotificationPermission.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;

import app.prefs.AppPreferences;

public final class PushOptInContent implements kotlin.jvm.functions.Function2 {

    public PushOptInContent(AppPreferences appPreferences, BankDashBoardViewModel viewModel) {
        this.appPreferences = appPreferences;
        this.viewModel = viewModel;
    }

    public final AppPreferences appPreferences;

    public final BankDashBoardViewModel viewModel;

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        Composer composer = (Composer) __composer;
        Integer num = (Integer) __changed;
        // The work runs unless the changed mask's low two bits equal 2 and the composer is
        // skipping.
        if (((num & 3) != 2 || !composer.getSkipping())) {
            // Preferences may be null. The analytics attribute and the tracking call still run in
            // that case.
            if (appPreferences != null) {
                appPreferences.setNotificationPermissionStatus(true);
            }

            BankDashBoardViewModel viewModel = this.viewModel;
            viewModel.getBrazeAnalytics().setCustomUserAttributes(java.util.Collections.singletonMap("push_notification_opt_in", Boolean.TRUE));
            viewModel.trackNotificationPermission(true);
        }
        else {
            composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}
