/*
 * Invoking it runs navigateToHome on the alerts fragment it was built with and returns
 * Unit.INSTANCE to satisfy the Function0 contract.
 */
package app.notifyme.alerts;

import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResumeAlertsAction implements Function0 {
    public final BankNotifyMeAlertsFragment fragment;

    public ResumeAlertsAction(BankNotifyMeAlertsFragment bankNotifyMeAlertsFragment) {
        this.fragment = bankNotifyMeAlertsFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.navigateToHome();
        return Unit.INSTANCE;
    }
}
