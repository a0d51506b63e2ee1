/*
 * Handles a Boolean result for the multi-card email preferences screen after hiding its progress
 * indicator. True pops two destinations off the navigation back stack. False shows a dialog with a
 * clickable text link, routes its clicks to an ErrorDialogCallback and stores the shown dialog in
 * the fragment's tracker field.
 */
package app.gardarel;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import dialog.CtcDialogBuilder;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class EmailPrefsResultObserver implements Observer {
    public final MultiCardEmailPreferencesFragment fragment;

    public EmailPrefsResultObserver(MultiCardEmailPreferencesFragment multiCardEmailPreferencesFragment) {
        this.fragment = multiCardEmailPreferencesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MultiCardEmailPreferencesFragment multiCardEmailPreferencesFragment = this.fragment;
        multiCardEmailPreferencesFragment.setProgressVisible(false);
        // The value is cast and unboxed, so it must be a non-null Boolean.
        if (((Boolean) obj).booleanValue()) {
            // Each pop sends a NavHostController through the static
            // NavigationController.popBackStack helper and any other controller through its own
            // popBackStack. The controller is fetched again before the second pop, so both pops
            // run and leave the user two destinations back.
            NavController navController = multiCardEmailPreferencesFragment.getNavController();
            if (!(navController instanceof NavHostController)) {
                navController.popBackStack();
            } else {
                NavigationController.popBackStack((NavHostController) navController);
            }
            NavController navController2 = multiCardEmailPreferencesFragment.getNavController();
            if (!(navController2 instanceof NavHostController)) {
                navController2.popBackStack();
                return;
            } else {
                NavigationController.popBackStack((NavHostController) navController2);
                return;
            }
        }
        // Reached only for false, because both true branches return before this point.
        CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
        ctcDialogBuilder.layoutId = 2131558654;
        ctcDialogBuilder.dialogHeading = multiCardEmailPreferencesFragment.getString(2132017946);
        ctcDialogBuilder.dialogClickableId = 2131363070;
        ctcDialogBuilder.dialogClickableText = multiCardEmailPreferencesFragment.getString(2132019826);
        ctcDialogBuilder.imageUrl = 2131231456;
        ctcDialogBuilder.buttonText = multiCardEmailPreferencesFragment.getString(2132018860);
        ctcDialogBuilder.dialogDescription = multiCardEmailPreferencesFragment.getString(2132017944);
        ErrorDialogCallback errorDialogCallback = new ErrorDialogCallback(multiCardEmailPreferencesFragment);
        ctcDialogBuilder.listener = errorDialogCallback;
        multiCardEmailPreferencesFragment.tracker = ctcDialogBuilder.show(multiCardEmailPreferencesFragment.requireActivity());
    }
}
