/*
 * Runnable that posts false to the view model's showRewards LiveData; observers receive the value
 * later on the main thread.
 */
package ca.renlerix.retail.loyalty.card_transactions;

public final class PostFalseRunnable implements Runnable {

    public final CardTransactionsViewModel viewModel;

    public PostFalseRunnable(CardTransactionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        this.viewModel.showRewards.postValue(Boolean.FALSE);
    }
}
