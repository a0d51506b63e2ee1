/*
 * Handles a payment-info load. On success it resets the view model's three payment lists to new
 * empty lists, then stores the result in both paymentInfo and paymentInfoData. On failure,
 * reauthentication codes raise reauthEvent and any other error sets loadingFailed.
 */
package app.card.toggle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiException;
import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import java.util.ArrayList;

public final class BankPaymentInfoCallback implements ResultCallback {
    public final BankCardViewModel viewModel;

    public BankPaymentInfoCallback(final BankCardViewModel bankCardViewModel) {
        this.viewModel = bankCardViewModel;
    }

    @Override
    public void onSuccess(final Object o) {
        final BankPaymentInfo value = (BankPaymentInfo) o;
        // Replacing the lists first drops every entry gathered for the earlier payment info before
        // the new one is published.
        viewModel.selectedPayments = new ArrayList<BankPaymentInfo>();
        viewModel.unpromisedPayments = new ArrayList<BankPaymentInfo>();
        viewModel.promiseDtos = new ArrayList<>();
        viewModel.paymentInfo = value;
        // setValue requires onSuccess to run on the main thread.
        viewModel.paymentInfoData.setValue(value);
    }

    @Override
    public void onFailure(@NonNull final Throwable t) {
        // loadingFailed uses setValue while reauthEvent uses postValue, so non-reauth failures
        // must arrive on the main thread.
        final MutableLiveData<Boolean> state = viewModel.loadingFailed;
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
