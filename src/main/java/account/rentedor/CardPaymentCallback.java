/*
 * Tallies the result of one per-card payment lookup into the shared RenteDorViewModel and signals
 * completion once the tally reaches the number of active cards. A success with a non-null result
 * appends this card and its payment info to the view model's cardInfos and paymentInfos together,
 * so the same index in both lists refers to the same card. A failure, or a null success, only
 * counts toward the tally. On completion the counter goes back to zero and TRUE is posted to
 * completed.
 */
package account.rentedor;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

// Counts responses and signals completion once every active card has reported back.
@Instrumented
public final class CardPaymentCallback implements ResultCallback<BankPaymentInfo> {
    public final RenteDorViewModel viewModel;
    public final BankCardInfo cardInfo;

    public CardPaymentCallback(RenteDorViewModel renteDorViewModel, BankCardInfo bankCardInfo) {
        this.viewModel = renteDorViewModel;
        this.cardInfo = bankCardInfo;
    }

    @Override // app.callbacks.ResultCallback
    public void onFailure(@NonNull Throwable th) {
        int i = this.viewModel.pendingCount + 1;
        this.viewModel.pendingCount = i;
        RenteDorViewModel renteDorViewModel = this.viewModel;
        // The target is recounted from the account on every response, so with 3 active cards the
        // third response completes the batch, whether it succeeded or failed.
        if (i == renteDorViewModel.getActiveCards().size()) {
            // Resetting before posting lets the next batch of lookups count again from zero.
            this.viewModel.pendingCount = 0;
            renteDorViewModel.completed.postValue(Boolean.TRUE);
        }
    }

    @Override // app.callbacks.ResultCallback
    public void onSuccess(BankPaymentInfo bankPaymentInfo2) {
        RenteDorViewModel renteDorViewModel = this.viewModel;
        renteDorViewModel.pendingCount++;
        if (bankPaymentInfo2 != null) {
            // Both lists are appended in the same branch so their indexes stay paired.
            renteDorViewModel.cardInfos.add(this.cardInfo);
            this.viewModel.paymentInfos.add(bankPaymentInfo2);
        }
        RenteDorViewModel renteDorViewModel2 = this.viewModel;
        if (renteDorViewModel2.pendingCount == renteDorViewModel2.getActiveCards().size()) {
            this.viewModel.pendingCount = 0;
            renteDorViewModel2.completed.postValue(Boolean.TRUE);
        }
    }
}
