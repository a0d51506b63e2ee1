/*
 * Takes the promises found for one payment. It clears loading and publishes the result to
 * promisesResult and paymentPromises. It files the payment in unpromisedPayments when there are no
 * promise entries, and the DTO in promiseDtos otherwise. A failure clears loading and posts
 * paymentFailed.
 */
package app.card.toggle;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

public final class PaymentPromisesCallback implements ResultCallback {

    public final BankCardViewModel viewModel;
    public final BankPaymentInfo paymentInfo;

    public PaymentPromisesCallback(final BankCardViewModel bankCardViewModel, final BankPaymentInfo paymentInfo) {
        this.viewModel = bankCardViewModel;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public void onSuccess(Object o) {
        PaymentPromisesDto data = (PaymentPromisesDto) o;
        viewModel.loading.setValue(false);
        viewModel.promisesResult.setValue(data);

        // Each successful response adds to exactly one of the two lists, so after a reset their
        // sizes add up to the number of successful lookups.
        if (data.getPromiseInfo().size() == 0) {
            viewModel.unpromisedPayments.add(paymentInfo);
        } else {
            viewModel.promiseDtos.add(data);
        }
        viewModel.paymentPromises.setValue(data);
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        viewModel.loading.setValue(false);
        viewModel.paymentFailed.postValue(true);
    }
}
