/*
 * Stores a fetched BankPaymentInfo in the view model; failures are ignored, leaving the previous
 * value in place.
 */
package selnomex.dialog;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import app.callbacks.ResultCallback;

public final class PaymentInfoCallback implements ResultCallback<BankPaymentInfo> {

    @NonNull
    public final SelnoMexViewModel viewModel;

    public PaymentInfoCallback(@NonNull SelnoMexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BankPaymentInfo paymentInfo) {
        // setValue, unlike the postValue used elsewhere, must run on the main thread.
        viewModel.bankPaymentInfo.setValue(paymentInfo);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {

    }

}
