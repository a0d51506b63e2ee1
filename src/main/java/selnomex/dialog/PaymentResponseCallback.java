/*
 * Posts the payment info result to the view model, or null on failure, so observers of paymentInfo
 * must treat null as a failed request.
 */
package selnomex.dialog;

import androidx.annotation.NonNull;

import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo;

import app.callbacks.ResultCallback;

public final class PaymentResponseCallback implements ResultCallback<PaymentInfo> {

    @NonNull
    public final SelnoMexViewModel viewModel;

    public PaymentResponseCallback(@NonNull SelnoMexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(PaymentInfo paymentInfo) {
        viewModel.paymentInfo.postValue(paymentInfo);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        // postValue lets this run off the main thread.
        viewModel.paymentInfo.postValue(null);
    }

}
