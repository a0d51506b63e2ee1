/*
 * Kotlin callback for the phone number update cancel choice: it only records an interaction
 * through the fragment's view model and returns Unit, changing no fragment state.
 */
package app.notifyme2;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import kotlin.jvm.functions.Function0;

public final class PhoneCancelAction implements Function0 {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public PhoneCancelAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.getViewModel().trackInteraction("UpdatePhoneNo_Modal_NotifyMe_Cancel");
        return kotlin.Unit.INSTANCE;
    }
}
