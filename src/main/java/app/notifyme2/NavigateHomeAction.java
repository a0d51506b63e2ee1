/*
 * Kotlin no-argument callback that posts id 2131362848 with the communication method fragment's
 * NavController to DashboardMessages, the same call CancelAlertsClickListener makes after its
 * analytics event.
 */
package app.notifyme2;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import kotlin.jvm.functions.Function0;

public final class NavigateHomeAction implements Function0 {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public NavigateHomeAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Same call as NavigateHomeClickListener's click, wrapped as a Function0 that returns
        // kotlin.Unit.INSTANCE.
        DashboardMessages.postMessage(2131362848, fragment.getNavController());
        return kotlin.Unit.INSTANCE;
    }
}
