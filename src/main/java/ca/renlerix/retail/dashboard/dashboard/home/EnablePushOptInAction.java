/*
 * Records an accepted push opt-in while composing. It sets the notification permission status in
 * preferences, passes push_notification_opt_in = true to the Braze attribute tracker, and reports
 * true to trackPushPermission. Because the steps sit in the composable body, they repeat on each
 * pass that is not skipped.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.runtime.Composer;

import app.prefs.AppPreferences;

import app.analytics.events2.BrazeAttributeTracker;

public final class EnablePushOptInAction implements kotlin.jvm.functions.Function2 {
    public final AppPreferences preferences;
    public final TriangleDashBoardViewModel viewModel;

    public EnablePushOptInAction(AppPreferences appPreferences, TriangleDashBoardViewModel triangleDashBoardViewModel) {
        this.preferences = appPreferences;
        this.viewModel = triangleDashBoardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // A skipped pass, with low bits equal to 2 and a skipping composer, writes nothing.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            AppPreferences appPreferences = this.preferences;
            // With null preferences the stored status is left alone, but the attribute and
            // tracking calls still run.
            if (appPreferences != null) {
                appPreferences.setNotificationPermissionStatus(true);
            }
            TriangleDashBoardViewModel triangleDashBoardViewModel = this.viewModel;
            BrazeAttributeTracker tracker = triangleDashBoardViewModel.getBrazeAnalytics();
            Boolean bool = Boolean.TRUE;
            // The one-entry immutable map limits this call to the single opt-in attribute.
            tracker.setCustomUserAttributes(java.util.Collections.singletonMap("push_notification_opt_in", bool));
            triangleDashBoardViewModel.trackPushPermission(true);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
