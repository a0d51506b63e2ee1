/*
 * Runnable that sets the view model's hasShownAnimation flag to false on whatever thread runs it.
 */
package ca.renlerix.retail.loyalty.card_transactions;

public final class ClearLoadingFlagRunnable implements Runnable {

    public final CardTransactionsViewModel viewModel;

    public ClearLoadingFlagRunnable(CardTransactionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        this.viewModel.hasShownAnimation = false;
    }
}
