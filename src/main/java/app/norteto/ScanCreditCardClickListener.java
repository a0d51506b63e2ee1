/*
 * Click handler that dispatches a camera-scan analytics event on the fragment view model's bus,
 * then navigates the fragment's nav controller to a fixed destination id.
 */
package app.norteto;

import analytics.events.NorteToEvent;

import android.view.View;

import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment;

/**
 * Logs the scan credit card event and navigates to the next screen.
 */
public final class ScanCreditCardClickListener implements View.OnClickListener {

    public final NorteToEnrolFragment fragment;

    public ScanCreditCardClickListener(NorteToEnrolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Dispatching comes first, so the event is sent while the current screen is still shown.
        fragment.getViewModel().getAnalyticsEventBus().dispatch(new NorteToEvent("cdp_scan_creditcard_with_camera_android"));
        fragment.getNavController().navigate(2131362804);
    }
}
