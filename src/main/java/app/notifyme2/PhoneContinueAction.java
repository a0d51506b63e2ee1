/*
 * Kotlin callback for the phone number update continue choice: it records the interaction, marks
 * the fragment as verifying, discards every cached telephone value, then asks the view model's
 * employment info client for the cardholder, whose result goes to a loading callback and to a
 * CardholderCallback.
 */
package app.notifyme2;

import app.callbacks.CallbackFactory;
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import kotlin.jvm.functions.Function0;

public final class PhoneContinueAction implements Function0 {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public PhoneContinueAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.getViewModel().trackInteraction("UpdatePhoneNo_Modal_NotifyMe_Continue");
        fragment.isVerifying = true;

        if (fragment.originalTelephoneList != null && !fragment.originalTelephoneList.isEmpty()) {
            fragment.originalTelephoneList.clear();
        }

        fragment.primaryTelephone = null;
        fragment.newTelephone = null;
        fragment.secondaryTelephone = null;
        fragment.tertiaryTelephone = null;

        NotifyMeViewModel viewModel = fragment.getViewModel();
        // String.valueOf turns a null reference id into the text null rather than throwing.
        String referenceId = String.valueOf(fragment.transientReferenceId);
        viewModel.getEmploymentInfoNetworkClient().retrieveCardholder(referenceId, CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new CardholderCallback(viewModel)));
        return kotlin.Unit.INSTANCE;
    }
}
