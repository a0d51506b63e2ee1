package app.notifyme2;

import androidx.navigation.NavOptions;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import kotlin.jvm.functions.Function0;

public final class NavigateToVerificationAction implements Function0 {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public NavigateToVerificationAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Passes no Bundle. The options pop up to 2131362489, the same id given as the first
        // argument.
        fragment.getNavController().navigate(
                2131362489,
                null,
                new NavOptions.Builder().setPopUpTo(2131362489, false).build()
        );
        return kotlin.Unit.INSTANCE;
    }
}
