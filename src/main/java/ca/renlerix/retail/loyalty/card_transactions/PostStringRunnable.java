/*
 * Runnable that posts its captured string, which may be null, to the view model's pointsText
 * LiveData. Observers receive it asynchronously on the main thread, and only the last of several
 * quick posts is delivered.
 */
package ca.renlerix.retail.loyalty.card_transactions;

public final class PostStringRunnable implements Runnable {

    public final CardTransactionsViewModel viewModel;
    public final String message;

    public PostStringRunnable(CardTransactionsViewModel viewModel, String message) {
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final void run() {
        String message = this.message;
        this.viewModel.pointsText.postValue(message);
    }
}
