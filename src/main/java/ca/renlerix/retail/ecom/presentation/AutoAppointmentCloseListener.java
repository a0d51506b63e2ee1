package ca.renlerix.retail.ecom.presentation;

import X2.F_2;
import X2.h0_2;

import android.content.DialogInterface;

import app.event.AoaCloseEvent;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

/**
 * This dialog handler always tracks the close event, whether or not an appointment was booked.
 */
public final class AutoAppointmentCloseListener implements DialogInterface.OnClickListener {
    public final AutoAppointmentWebViewFragment fragment;

    public AutoAppointmentCloseListener(AutoAppointmentWebViewFragment autoAppointmentWebViewFragment) {
        this.fragment = autoAppointmentWebViewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AutoAppointmentWebViewFragment autoAppointmentWebViewFragment = this.fragment;
        // The aoa_close event is tracked first. The back stack is then popped the same way as in
        // AutoAppointmentClickListener.
        autoAppointmentWebViewFragment.getAnalyticsEventBus().track(new AoaCloseEvent("MobileCustomEvent", "aoa_close"));
        F_2 navController = autoAppointmentWebViewFragment.getNavController();
        if (navController instanceof h0_2) {
            NavigationController.popBackStack((h0_2) navController);
        } else {
            navController.k();
        }
    }
}
