package app.notifyme;

import android.view.View;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.notifyme.success.BankNotifyMeAlertsSuccessFragment;

/**
 * Hands a destination id and the fragment's nav controller to the dashboard helper on click.
 */
public final class NotifyMeSuccessClickListener implements View.OnClickListener {

    public final BankNotifyMeAlertsSuccessFragment fragment;

    public NotifyMeSuccessClickListener(BankNotifyMeAlertsSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The nav controller is fetched on each click rather than held, so the fragment's current
        // one is used.
        DashboardMessages.postMessage(2131362894, fragment.getNavController());
    }
}
