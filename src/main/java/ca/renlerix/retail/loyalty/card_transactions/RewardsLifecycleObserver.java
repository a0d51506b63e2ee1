/*
 * Lifecycle observer that asks the view model's account repository to fetch the account whenever
 * its owner reaches ON_START. Each fetch gets a fresh AccountLoadCallback bound to that view
 * model.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RewardsLifecycleObserver implements LifecycleEventObserver {
    public final /* synthetic */ CardTransactionsViewModel viewModel;

    public RewardsLifecycleObserver(CardTransactionsViewModel cardTransactionsViewModel) {
        this.viewModel = cardTransactionsViewModel;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Other events are ignored. Because ON_START comes again after each ON_STOP, a new fetch
        // starts on every restart.
        if (event == Lifecycle.Event.ON_START) {
            CardTransactionsViewModel cardTransactionsViewModel = this.viewModel;
            // An inner-class instance, so the callback holds this same view model and its results
            // land there.
            CardTransactionsViewModel.AccountLoadCallback accountLoadCallback = cardTransactionsViewModel.new AccountLoadCallback();
            cardTransactionsViewModel.accountRepository.fetchAccount(accountLoadCallback);
        }
    }
}
