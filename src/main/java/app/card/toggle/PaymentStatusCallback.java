/*
 * Turns a payment enrolment status into the screen state. An enrol state exactly equal to ENABLED
 * posts SUCCESS, while any other state or a failure posts FAIL, and loading is cleared in every
 * case. The raw result is kept in paymentStatusInfo.
 */
package app.card.toggle;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import viewmodel.LoadState;

import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo;

public final class PaymentStatusCallback implements ResultCallback {
    public final BankCardViewModel viewModel;

    public PaymentStatusCallback(BankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        PaymentInfo value = (PaymentInfo) o;
        viewModel.paymentStatusInfo = value;
        // The match is case-sensitive, so "enabled" leads to FAIL.
        if (value.getEnrolState().equals("ENABLED")) {
            viewModel.screenState.postValue(LoadState.SUCCESS);
        } else {
            viewModel.screenState.postValue(LoadState.FAIL);
        }
        viewModel.loading.postValue(false);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        viewModel.screenState.postValue(LoadState.FAIL);
        viewModel.loading.postValue(false);
    }
}
