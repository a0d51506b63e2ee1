/*
 * On click, logs a screen event and navigates to a fixed destination. It passes the fragment's
 * transient reference id and enrolment state, plus a page type of EditCommunicationPage.
 */
package app.notifyme.alerts;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;

public final class EditCommunicationClickListener implements View.OnClickListener {
    public final BankNotifyMeAlertsFragment fragment;

    public EditCommunicationClickListener(BankNotifyMeAlertsFragment bankNotifyMeAlertsFragment) {
        this.fragment = bankNotifyMeAlertsFragment;
    }

    @Override
    public final void onClick(View view) {
        BankNotifyMeAlertsFragment bankNotifyMeAlertsFragment = this.fragment;
        bankNotifyMeAlertsFragment.getViewModel().trackScreenEvent("updateCommMethod_link_notifyAlerts");
        // Values are read from the fragment at click time, so the latest ones are sent. The keys
        // are plain strings, so the receiving screen finds values only under these exact names.
        Bundle bundle = new Bundle();
        bundle.putString("transientReferenceId", bankNotifyMeAlertsFragment.transientReferenceId);
        bundle.putString("notifyMeEnrolmentState", bankNotifyMeAlertsFragment.notifyMeEnrolmentState);
        bundle.putString("NotifyMePageType", "EditCommunicationPage");
        bankNotifyMeAlertsFragment.getNavController().navigate(2131362496, bundle);
    }
}
