package app.notifyme2;

import X2.j0_2;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import kotlin.jvm.functions.Function0;

public final class NavigateToVerificationRetryAction implements Function0 {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public NavigateToVerificationRetryAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Makes exactly the same call as NavigateToVerificationAction; keep both in step if the
        // destination or options change.
        fragment.getNavController().f(
                2131362489,
                null,
                new j0_2(false, false, 2131362489, false, false, -1, -1, -1, -1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
