/*
 * An error callback for account deletion that turns a Throwable into an update of the
 * delete-account ui state. A cancelled OTP verification only turns loading off. Any other error
 * also stores its localized message as the error string. Both branches keep the success and
 * signed-out fields.
 */
package ca.renlerix.retail.account.core.common.deleteaccount;

import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException;

import functions.OneArgFunction;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class DeleteAccountErrorHandler implements OneArgFunction {

    public final DeleteAccountViewModel viewModel;

    public DeleteAccountErrorHandler(DeleteAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // Each branch updates the view model's flow with a compare-and-set loop, so an update
        // racing with another writer is retried rather than lost.
        MutableStateFlow uiStateFlow = this.viewModel.uiStateFlow;
        Throwable error = (Throwable) o;
        // For a cancelled OTP check, the current errorString is kept instead of being replaced by
        // the exception's message.
        if (error instanceof OtpVerificationCancelledException) {
            Object value;
            // retry until the state update is applied
            while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), ((DeleteAccountUiState) value).copy(false, ((DeleteAccountUiState) value).getErrorString(), ((DeleteAccountUiState) value).getAccountDeleteSuccess(), ((DeleteAccountUiState) value).getSignedOut()))) {}
        } else {
            Object value;
            // A null error leaves errorString null. A Throwable with no message also gives null,
            // since getLocalizedMessage returns getMessage by default.
            while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), ((DeleteAccountUiState) value).copy(false, error != null ? error.getLocalizedMessage() : null, ((DeleteAccountUiState) value).getAccountDeleteSuccess(), ((DeleteAccountUiState) value).getSignedOut()))) {}
        }
        return Unit.INSTANCE;
    }
}
