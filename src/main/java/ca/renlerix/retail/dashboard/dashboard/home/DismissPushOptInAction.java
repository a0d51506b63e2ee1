/*
 * Records a declined push opt-in while composing. It sets the notification permission status in
 * preferences, passes push_notification_opt_in = false to the Braze attribute tracker, and reports
 * false to trackPushPermission. The steps live in the composable body, so they run again on every
 * pass that is not skipped.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.runtime.Composer;

import app.prefs.AppPreferences;

import app.analytics.events2.BrazeAttributeTracker;

public final class DismissPushOptInAction implements kotlin.jvm.functions.Function2 {
    public final AppPreferences preferences;
    public final TriangleDashBoardViewModel viewModel;

    public DismissPushOptInAction(AppPreferences appPreferences, TriangleDashBoardViewModel triangleDashBoardViewModel) {
        this.preferences = appPreferences;
        this.viewModel = triangleDashBoardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Skipped passes, where the low bits equal 2 and the composer is skipping, perform none of
        // the three steps.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            AppPreferences appPreferences = this.preferences;
            // Preferences may be null; then only the attribute and tracking steps run.
            if (appPreferences != null) {
                appPreferences.setNotificationPermissionStatus(true);
            }
            TriangleDashBoardViewModel triangleDashBoardViewModel = this.viewModel;
            BrazeAttributeTracker tracker = triangleDashBoardViewModel.getBrazeAnalytics();
            Boolean bool = Boolean.FALSE;
            // singletonMap builds a one-entry immutable map, so only this attribute is passed in
            // this call.
            tracker.setCustomUserAttributes(java.util.Collections.singletonMap("push_notification_opt_in", bool));
            triangleDashBoardViewModel.trackPushPermission(false);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
