/*
 * Decides from a transaction history whether a payment goes on to a payment-promise lookup. If the
 * history is empty, or holds a PAYMENT transaction with an amount of at least 0 and below 0.01,
 * the payment is added to selectedPayments and retrievePaymentPromises is called with a
 * PaymentPromisesCallback, which later clears loading. Otherwise it clears loading and posts
 * paymentCompleted. A failure clears loading, posts paymentFailed and logs the error.
 */
package app.card.toggle;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import logging.AppLogger;

public final class PaymentHistoryCallback implements ResultCallback {
    public final BankPaymentInfo payment;
    public final String transactionReference;
    public final BankCardViewModel viewModel;

    public PaymentHistoryCallback(final BankCardViewModel bankCardViewModel, final BankPaymentInfo payment, final String transactionReference) {
        this.viewModel = bankCardViewModel;
        this.payment = payment;
        this.transactionReference = transactionReference;
    }

    @Override
    @SuppressLint("TimberExceptionLogging")
    public void onFailure(@NonNull final Throwable t) {
        // loading changes at once through setValue on the main thread, while paymentFailed arrives
        // later through postValue.
        viewModel.loading.setValue(false);
        viewModel.paymentFailed.postValue(true);
        final String error = t.getMessage();
        AppLogger.tree.e(t, error, new Object[0]);
    }

    @Override
    public void onSuccess(final Object o) {
        final BankTransactionsHistory data = (BankTransactionsHistory) o;
        if (data.getTransactions().size() > 0) {
            // the first payment between 0 and 0.01 leads on to the payment promises
            for (final BankCardTransactionInfo info : data.getTransactions()) {
                // Example: amounts "0.00" and "0.009" qualify, while "0.01" and "-0.005" do not;
                // the type match ignores case. Each amount must parse as a double, or parseDouble
                // throws NumberFormatException.
                if (info.getType().equalsIgnoreCase("PAYMENT") && (Double.parseDouble(info.getAmount()) < 0.01) && Double.parseDouble(info.getAmount()) >= 0.0) {
                    viewModel.selectedPayments.add(payment);
                    viewModel.subscriptionManager.retrievePaymentPromises(transactionReference, new PaymentPromisesCallback(viewModel, payment));
                    // Returning after the first match sends at most one promise request per
                    // history.
                    return;
                }
            }
            viewModel.loading.setValue(false);
            viewModel.paymentCompleted.postValue(true);
        } else {
            // An empty history takes the same promise path as a qualifying payment.
            viewModel.selectedPayments.add(payment);
            viewModel.subscriptionManager.retrievePaymentPromises(transactionReference, new PaymentPromisesCallback(viewModel, payment));
        }
    }
}
