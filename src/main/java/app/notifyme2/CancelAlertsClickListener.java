/*
 * Click handler for the alert settings fragment's cancel control: it records a cancel analytics
 * event through the fragment's view model, then passes the fragment's NavController to
 * DashboardMessages.postMessage with the same id NavigateHomeClickListener uses.
 */
package app.notifyme2;

import android.view.View;

import analytics.events.NotifyMeAlertEvents;
import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.notifyme.BankNotifyMeAlertSettingsFragment;

public final class CancelAlertsClickListener implements View.OnClickListener {
    public final BankNotifyMeAlertSettingsFragment fragment;

    public CancelAlertsClickListener(BankNotifyMeAlertSettingsFragment bankNotifyMeAlertSettingsFragment) {
        this.fragment = bankNotifyMeAlertSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().getAnalyticsEventBus().post(new NotifyMeAlertEvents("Acme_NotifyMe_Cancel"));
        DashboardMessages.postMessage(2131362848, this.fragment.getNavController());
    }
}
