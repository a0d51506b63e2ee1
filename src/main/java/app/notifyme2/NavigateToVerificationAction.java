package app.notifyme2;

import X2.j0_2;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import kotlin.jvm.functions.Function0;

public final class NavigateToVerificationAction implements Function0 {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public NavigateToVerificationAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Passes no Bundle. The j0_2 options repeat 2131362489, the same id given as the first
        // argument.
        fragment.getNavController().f(
                2131362489,
                null,
                new j0_2(false, false, 2131362489, false, false, -1, -1, -1, -1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
