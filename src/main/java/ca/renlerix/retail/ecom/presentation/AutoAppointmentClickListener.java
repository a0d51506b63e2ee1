/*
 * Handles a view click in the auto appointment web view screen by choosing between two exits.
 * While no appointment is booked, it defers to the fragment's own back handling; once one is
 * booked, it pops the navigation back stack directly.
 */
package ca.renlerix.retail.ecom.presentation;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import android.view.View;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

public final class AutoAppointmentClickListener implements View.OnClickListener {
    public final AutoAppointmentWebViewFragment fragment;

    public AutoAppointmentClickListener(AutoAppointmentWebViewFragment autoAppointmentWebViewFragment) {
        this.fragment = autoAppointmentWebViewFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoAppointmentWebViewFragment autoAppointmentWebViewFragment = this.fragment;
        // The fragment's flag is read at click time, so the same listener changes its behaviour
        // after a booking.
        if (!autoAppointmentWebViewFragment.appointmentBooked) {
            autoAppointmentWebViewFragment.onBackPressed();
            return;
        }
        NavController navController = autoAppointmentWebViewFragment.getNavController();
        // NavHostController controllers are popped through the New Relic NavigationController wrapper. Any
        // other controller uses k().
        if (navController instanceof NavHostController) {
            NavigationController.popBackStack((NavHostController) navController);
        } else {
            navController.popBackStack();
        }
    }
}
