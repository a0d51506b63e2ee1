/*
 * Runs the edit-email submit step as a Kotlin no-argument function. It asks the view model's bank
 * account repository for an access token, passing the result to a composite of the loading
 * callback and VerifyEmailCallback, then returns Unit.
 */
package edit_email_address.helpers;

import app.callbacks.CallbackFactory;

import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmailSubmitAction implements Function0<Unit> {
    public final EditEmailAddressFragment fragment;

    public EmailSubmitAction(EditEmailAddressFragment editEmailAddressFragment) {
        this.fragment = editEmailAddressFragment;
    }

    @Override
    public final Unit invoke() {
        EditEmailViewModel viewModel = this.fragment.getViewModel();
        viewModel.getBankAccountRepository().fetchAccessToken(CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new VerifyEmailCallback(viewModel)));
        return Unit.INSTANCE;
    }
}
