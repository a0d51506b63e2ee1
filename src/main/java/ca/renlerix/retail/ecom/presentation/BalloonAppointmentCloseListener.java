/*
 * Dialog button handler for the balloon appointment web view that starts the OpenCheckoutCoroutine
 * on the fragment's lifecycle scope, whichever button was pressed.
 */
package ca.renlerix.retail.ecom.presentation;


import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class BalloonAppointmentCloseListener implements DialogInterface.OnClickListener {
    public final BalloonAppointmentWebViewFragment fragment;

    public BalloonAppointmentCloseListener(BalloonAppointmentWebViewFragment balloonAppointmentWebViewFragment) {
        this.fragment = balloonAppointmentWebViewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BalloonAppointmentWebViewFragment balloonAppointmentWebViewFragment = this.fragment;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(balloonAppointmentWebViewFragment);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The coroutine runs on the main dispatcher with default start, so it is scheduled
        // immediately. It is cancelled along with the fragment's lifecycle scope when that
        // lifecycle is destroyed.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenCheckoutCoroutine(balloonAppointmentWebViewFragment, null));
    }
}
