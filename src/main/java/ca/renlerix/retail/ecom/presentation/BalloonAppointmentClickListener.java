/*
 * Forwards a view click to the balloon appointment fragment's showDialog, so all dialog logic
 * stays in the fragment and this listener only holds the reference.
 */
package ca.renlerix.retail.ecom.presentation;

import android.view.View;

public final class BalloonAppointmentClickListener implements View.OnClickListener {
    public final BalloonAppointmentWebViewFragment fragment;

    public BalloonAppointmentClickListener(BalloonAppointmentWebViewFragment balloonAppointmentWebViewFragment) {
        this.fragment = balloonAppointmentWebViewFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showDialog();
    }
}
