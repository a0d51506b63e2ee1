/*
 * Handles the enrol click on the alert settings fragment: it posts an enrol analytics event, then
 * navigates to id 2131362496 with a Bundle carrying the fragment's reference id, its enrolment
 * state and a fixed page type.
 */
package app.notifyme2;

import android.os.Bundle;
import android.view.View;

import analytics.events.NotifyMeAlertEvents;
import ca.renlerix.bank.notifyme.BankNotifyMeAlertSettingsFragment;

public final class ConfirmCommunicationClickListener implements View.OnClickListener {
    public final BankNotifyMeAlertSettingsFragment fragment;

    public ConfirmCommunicationClickListener(BankNotifyMeAlertSettingsFragment bankNotifyMeAlertSettingsFragment) {
        this.fragment = bankNotifyMeAlertSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().getAnalyticsEventBus().post(new NotifyMeAlertEvents("Acme_NotifyMe_Enrol"));
        Bundle bundle = new Bundle();
        bundle.putString("transientReferenceId", this.fragment.transientReferenceId);
        bundle.putString("notifyMeEnrolmentState", this.fragment.notifyMeEnrolmentState);
        bundle.putString("NotifyMePageType", "ConfirmCommunicationPage");
        // navigationFromWhichScreen is added only on the success page; otherwise the key is absent
        // from the Bundle rather than set to null.
        if (this.fragment.isSuccessPage) {
            bundle.putString("navigationFromWhichScreen", "NotifyMe Alerts Success");
        }
        this.fragment.getNavController().navigate(2131362496, bundle);
    }
}
