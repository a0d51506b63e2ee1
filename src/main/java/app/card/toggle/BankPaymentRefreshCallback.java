/*
 * Same handling as a payment-info load. Success resets selectedPayments, unpromisedPayments and
 * promiseDtos, then stores the result in paymentInfo and paymentInfoData. Failure raises
 * reauthEvent for the codes isReauthError accepts and loadingFailed for any other error.
 */
package app.card.toggle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiException;
import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import java.util.ArrayList;

public final class BankPaymentRefreshCallback implements ResultCallback {

    public final BankCardViewModel viewModel;

    public BankPaymentRefreshCallback(BankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        BankPaymentInfo value = (BankPaymentInfo) o;
        // Clearing first means a refresh starts its promise lookups from empty lists.
        viewModel.selectedPayments = new ArrayList<BankPaymentInfo>();
        viewModel.unpromisedPayments = new ArrayList<BankPaymentInfo>();
        viewModel.promiseDtos = new ArrayList<>();
        viewModel.paymentInfo = value;
        viewModel.paymentInfoData.setValue(value);
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        // loadingFailed uses setValue, so non-reauth failures must arrive on the main thread.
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
