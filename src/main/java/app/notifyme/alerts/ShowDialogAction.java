/*
 * When invoked, passes a fixed id and the alerts fragment's navigation controller to
 * DashboardMessages.postMessage, then returns Unit.INSTANCE. Nothing else happens.
 */
package app.notifyme.alerts;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShowDialogAction implements Function0 {
    public final BankNotifyMeAlertsFragment fragment;

    public ShowDialogAction(BankNotifyMeAlertsFragment bankNotifyMeAlertsFragment) {
        this.fragment = bankNotifyMeAlertsFragment;
    }

    @Override
    public final Object invoke() {
        DashboardMessages.postMessage(2131362894, this.fragment.getNavController());
        return Unit.INSTANCE;
    }
}
