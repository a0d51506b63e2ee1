/*
 * Runnable that posts true to the view model's showLoyaltyInfo LiveData, which observers receive
 * later on the main thread.
 */
package ca.renlerix.retail.loyalty.card_transactions;

public final class PostTrueRunnable implements Runnable {

    public final CardTransactionsViewModel viewModel;

    public PostTrueRunnable(CardTransactionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        this.viewModel.showLoyaltyInfo.postValue(Boolean.TRUE);
    }
}
