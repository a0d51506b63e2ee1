/*
 * Dialog button handler for the auto appointment web view. It records an aoa_close analytics event
 * on the fragment's event bus and then leaves the screen by popping the navigation back stack.
 */
package ca.renlerix.retail.ecom.presentation;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import android.content.DialogInterface;

import app.event.AoaCloseEvent;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

public final class AutoAppointmentCloseListener implements DialogInterface.OnClickListener {
    public final AutoAppointmentWebViewFragment fragment;

    public AutoAppointmentCloseListener(AutoAppointmentWebViewFragment autoAppointmentWebViewFragment) {
        this.fragment = autoAppointmentWebViewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AutoAppointmentWebViewFragment autoAppointmentWebViewFragment = this.fragment;
        // The event is tracked before navigation starts. The button index is ignored, so any
        // dialog button wired to this listener behaves the same.
        autoAppointmentWebViewFragment.getAnalyticsEventBus().track(new AoaCloseEvent("MobileCustomEvent", "aoa_close"));
        NavController navController = autoAppointmentWebViewFragment.getNavController();
        if (navController instanceof NavHostController) {
            NavigationController.popBackStack((NavHostController) navController);
        } else {
            navController.popBackStack();
        }
    }
}
