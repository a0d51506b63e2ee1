/*
 * Kotlin no-argument callback for the email update cancel choice: it only records an interaction
 * through the fragment's view model and returns Unit, leaving fragment state untouched.
 */
package app.notifyme2;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import kotlin.jvm.functions.Function0;

public final class EmailCancelAction implements Function0 {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public EmailCancelAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.getViewModel().trackInteraction("UpdateEmailAdd_Modal_NotifyMe_Cancel");
        return kotlin.Unit.INSTANCE;
    }
}
