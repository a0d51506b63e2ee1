/*
 * Observer that reacts only to a true Boolean, in three steps. It posts an analytics text through
 * the fragment's view model event bus, then records the congratulations popup type in preferences,
 * then moves the fragment to its next step.
 */
package app.norteto.review;

import androidx.lifecycle.Observer;

import ca.renlerix.app.SharedPreferencesHelper;
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;

import app.prefs.AppPreferences;

public final class ProfileCongratsObserver implements Observer {
    public final NorteToReviewAccountDetailsFragment fragment;

    public ProfileCongratsObserver(NorteToReviewAccountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The value must be a non-null Boolean: null fails on unboxing, and false returns without
        // any effect.
        if (!((Boolean) o).booleanValue()) {
            return;
        }
        NorteToReviewAccountDetailsFragment fragment = this.fragment;
        DashboardMessages.postText("cdp_congratulations_andriod",
                fragment.getViewModel().analyticsEventBus);
        AppPreferences appPreferences = fragment.appPreferences;
        // With no preferences injected the write is skipped, but navigation still runs.
        if (appPreferences != null) {
            SharedPreferencesHelper.putString(appPreferences.preferences, "NorteToErrorPopupType", "CongratulationsErrorPopup");
        }
        fragment.navigateToNextStep();
    }
}
