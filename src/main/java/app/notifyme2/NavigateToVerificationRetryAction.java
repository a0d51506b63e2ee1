/*
 * Kotlin callback that navigates to id 2131362489 with no arguments, popping the back stack to
 * that id first, exactly as NavigateToVerificationAction does.
 */
package app.notifyme2;

import androidx.navigation.NavOptions;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import kotlin.jvm.functions.Function0;

public final class NavigateToVerificationRetryAction implements Function0 {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public NavigateToVerificationRetryAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // With inclusive set to false, an existing entry for 2131362489 stays on the stack and
        // only the entries above it are removed.
        fragment.getNavController().navigate(
                2131362489,
                null,
                new NavOptions.Builder().setPopUpTo(2131362489, false).build()
        );
        return kotlin.Unit.INSTANCE;
    }
}
