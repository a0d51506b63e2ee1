/*
 * Builds a CardTransactionsViewModel from six injected sources. The constructor only stores the
 * sources and resolves nothing. Each get() call asks every source for its value in the order the
 * view model constructor takes them and returns a new view model. Whether those dependencies are
 * shared across calls depends on the providers passed in.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import account.auth.AccountRepository;

import app.agent.ECardTransactionsProvider;
import app.bootstrap.AppSettings;

import loaders.TransactionHistoryLoaderProvider;

import net.dralafen.NetworkLiveData;

import transactions.TransactionHistoryLoader;

import ui.fragment.TermsFragmentCallbacks;

@Instrumented
public final class CardTransactionsViewModelFactory implements Provider {

    public final Provider<NetworkLiveData> cardRepositoryProvider;
    public final Provider<AccountRepository> accountProvider;
    public final Provider<TransactionHistoryLoader> rewardsProvider;
    public final Provider<AppSettings> trackerProvider;
    public final ECardTransactionsProvider dispatcherProvider;
    public final Provider<TermsFragmentCallbacks> preferencesProvider;

    public CardTransactionsViewModelFactory(Provider cardRepositoryProvider, Provider accountProvider,
                                            TransactionHistoryLoaderProvider rewardsProvider, Provider trackerProvider,
                                            ECardTransactionsProvider dispatcherProvider,
                                            Provider preferencesProvider) {
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.accountProvider = accountProvider;
        this.rewardsProvider = rewardsProvider;
        this.trackerProvider = trackerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right with one get() each, so a source that throws stops
        // construction before later sources are asked.
        return new CardTransactionsViewModel(this.cardRepositoryProvider.get(),
                this.accountProvider.get(),
                this.rewardsProvider.get(),
                this.trackerProvider.get(),
                (RewardsPlaceholder) this.dispatcherProvider.get(),
                this.preferencesProvider.get());
    }
}
