/*
 * Runnable that posts its captured string to the view model's pointsText LiveData. postValue works
 * from any thread, and if several posts arrive before the main thread delivers them, observers see
 * only the last one.
 */
package ca.renlerix.retail.loyalty.card_transactions;

public final class EmitStringRunnable implements Runnable {

    public final CardTransactionsViewModel viewModel;
    public final String message;

    public EmitStringRunnable(CardTransactionsViewModel viewModel, String message) {
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final void run() {
        String message = this.message;
        this.viewModel.pointsText.postValue(message);
    }
}
