/*
 * Publishes a fetched card offer to cardOffer. On failure, only ApiException errors reach
 * handleError; other errors produce no event.
 */
package app.card.toggle;

import androidx.annotation.NonNull;

import app.api.ApiException;
import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer;

public final class CardOfferCallback implements ResultCallback {

    public final BankCardViewModel viewModel;

    public CardOfferCallback(final BankCardViewModel bankCardViewModel) {
        this.viewModel = bankCardViewModel;
    }

    @Override
    public void onSuccess(final Object o) {
        final BankCardOffer value = (BankCardOffer) o;
        // setValue means success must be delivered on the main thread.
        viewModel.cardOffer.setValue(value);
    }

    @Override
    public void onFailure(@NonNull final Throwable t) {
        if (t instanceof ApiException) {
            viewModel.handleError(t);
        }
    }
}
