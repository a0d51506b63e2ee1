package ca.renlerix.retail.ecom.presentation;

import X2.F_2;
import X2.h0_2;

import android.view.View;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

/**
 * Until an appointment is booked, a click goes back through the fragment. After booking, it pops
 * the nav back stack directly.
 */
public final class AutoAppointmentClickListener implements View.OnClickListener {
    public final AutoAppointmentWebViewFragment fragment;

    public AutoAppointmentClickListener(AutoAppointmentWebViewFragment autoAppointmentWebViewFragment) {
        this.fragment = autoAppointmentWebViewFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoAppointmentWebViewFragment autoAppointmentWebViewFragment = this.fragment;
        if (!autoAppointmentWebViewFragment.appointmentBooked) {
            autoAppointmentWebViewFragment.navigateBack();
            return;
        }
        F_2 navController = autoAppointmentWebViewFragment.getNavController();
        // h0_2 controllers are popped through the New Relic NavigationController wrapper. Any
        // other controller uses k().
        if (navController instanceof h0_2) {
            NavigationController.popBackStack((h0_2) navController);
        } else {
            navController.k();
        }
    }
}
