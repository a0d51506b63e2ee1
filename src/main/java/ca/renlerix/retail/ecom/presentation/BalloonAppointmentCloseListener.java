package ca.renlerix.retail.ecom.presentation;

import Nk.t_2;

import android.content.DialogInterface;

import androidx.lifecycle.E_2;
import androidx.lifecycle.y_2;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.e_2;

public final class BalloonAppointmentCloseListener implements DialogInterface.OnClickListener {
    public final BalloonAppointmentWebViewFragment fragment;

    public BalloonAppointmentCloseListener(BalloonAppointmentWebViewFragment balloonAppointmentWebViewFragment) {
        this.fragment = balloonAppointmentWebViewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BalloonAppointmentWebViewFragment balloonAppointmentWebViewFragment = this.fragment;
        y_2 lifecycleScope = E_2.a(balloonAppointmentWebViewFragment);
        Pk.c_2 dispatcher = a0_2.a;
        // Checkout is opened by OpenCheckoutCoroutine, started from the scope taken from this
        // fragment. The clicked button index is ignored.
        e_2.c(lifecycleScope, t_2.a, null, new OpenCheckoutCoroutine(balloonAppointmentWebViewFragment, null), 2);
    }
}
