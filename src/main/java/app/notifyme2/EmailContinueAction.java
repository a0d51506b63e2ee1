/*
 * Kotlin callback for the email update continue choice: it records the interaction, clears the
 * fragment's verifying and step-up flags, then starts a step-up through the view model, whose
 * result goes to a loading callback and to a SaveCommunicationCallback.
 */
package app.notifyme2;

import app.callbacks.CallbackFactory;
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import kotlin.jvm.functions.Function0;

public final class EmailContinueAction implements Function0 {
    public final BankNotifyMeCommunicationMethodFragment fragment;

    public EmailContinueAction(BankNotifyMeCommunicationMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.getViewModel().trackInteraction("UpdateEmailAdd_Modal_NotifyMe_Continue");
        fragment.isVerifying = false;
        fragment.stepUpAuthInProgress = false;
        NotifyMeViewModel viewModel = fragment.getViewModel();
        viewModel.getL2StepUpNetworkClient().initiateStepUp(CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new SaveCommunicationCallback(viewModel)));
        return kotlin.Unit.INSTANCE;
    }
}
