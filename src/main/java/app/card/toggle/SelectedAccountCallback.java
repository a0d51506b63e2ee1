/*
 * Completes an offer update. On success it sets selectedAccount to the string given at
 * construction, such as "POSTPONE" from presentOfferPostponed. On failure, reauthentication codes
 * raise reauthEvent and any other error sets offerError.
 */
package app.card.toggle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiException;
import app.callbacks.ResultCallback;

public final class SelectedAccountCallback implements ResultCallback {
    public final String selectedValue;

    public final BankCardViewModel viewModel;

    public SelectedAccountCallback(BankCardViewModel viewModel, String selectedValue) {
        this.viewModel = viewModel;
        this.selectedValue = selectedValue;
    }

    @Override
    public void onSuccess(Object o) {
        // setValue means success must be delivered on the main thread.
        viewModel.selectedAccount.setValue(selectedValue);

    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        final MutableLiveData<Boolean> state = viewModel.offerError;
        if (t instanceof ApiException) {
            if (viewModel.isReauthError(t))
                viewModel.reauthEvent.postValue(true);
            else
                state.setValue(true);
        } else {
            state.setValue(true);
        }

    }
}
