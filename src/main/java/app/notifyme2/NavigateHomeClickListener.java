/*
 * Click handler that passes id 2131362848 and the communication method fragment's NavController to
 * DashboardMessages.postMessage; it records no analytics and ignores the clicked view.
 */
package app.notifyme2;

import android.view.View;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

public final class NavigateHomeClickListener implements View.OnClickListener {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public NavigateHomeClickListener(BankNotifyMeCommunicationMethodFragment bankNotifyMeCommunicationMethodFragment) {
        this.fragment = bankNotifyMeCommunicationMethodFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardMessages.postMessage(2131362848, this.fragment.getNavController());
    }
}
