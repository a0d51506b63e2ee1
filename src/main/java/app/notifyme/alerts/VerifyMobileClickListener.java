/*
 * On click, navigates to a fixed destination with a bundle of the alerts fragment's transient
 * reference id and enrolment state. The bundle also carries pageLabel as PhoneType, pendingMessage
 * as SelectedPhoneNo, and AlertsScreenType as VerifyMobileScreenType.
 */
package app.notifyme.alerts;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;

public final class VerifyMobileClickListener implements View.OnClickListener {
    public final BankNotifyMeAlertsFragment fragment;

    public VerifyMobileClickListener(BankNotifyMeAlertsFragment bankNotifyMeAlertsFragment) {
        this.fragment = bankNotifyMeAlertsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Values are read from the fragment at click time. The keys are plain strings, so the next
        // screen finds values only under these exact names.
        Bundle bundle = new Bundle();
        BankNotifyMeAlertsFragment bankNotifyMeAlertsFragment = this.fragment;
        bundle.putString("transientReferenceId", bankNotifyMeAlertsFragment.transientReferenceId);
        bundle.putString("notifyMeEnrolmentState", bankNotifyMeAlertsFragment.notifyMeEnrolmentState);
        bundle.putString("PhoneType", bankNotifyMeAlertsFragment.pageLabel);
        bundle.putString("VerifyMobileScreenType", "AlertsScreenType");
        bundle.putString("SelectedPhoneNo", bankNotifyMeAlertsFragment.pendingMessage);
        bankNotifyMeAlertsFragment.getNavController().navigate(2131362540, bundle);
    }
}
