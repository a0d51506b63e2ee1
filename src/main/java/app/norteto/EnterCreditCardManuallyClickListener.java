/*
 * Click handler that dispatches a manual card-entry analytics event on the fragment view model's
 * bus, then sends the fragment's nav controller to a fixed destination id.
 */
package app.norteto;

import analytics.events.NorteToEvent;

import android.view.View;

import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment;

/**
 * Used to navigate to credit card input manually
 */
public final class EnterCreditCardManuallyClickListener implements View.OnClickListener {
    public final NorteToEnrolFragment fragment;

    public EnterCreditCardManuallyClickListener(NorteToEnrolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The event is dispatched before navigating, so it is recorded while the current screen is
        // still shown.
        fragment.getViewModel().getAnalyticsEventBus().dispatch(new NorteToEvent("cdp_enter_creditcard_manually_android"));
        fragment.getNavController().navigate(2131362766);
    }
}
