package ca.renlerix.retail.loyalty.card_transactions;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Provider;
import inject.Provider2;

import account.auth.AccountRepository;

import app.agent.ECardTransactionsProvider;
import app.bootstrap.AppSettings;

import loaders.TransactionHistoryLoaderProvider;

import net.dralafen.NetworkLiveData;

import transactions.TransactionHistoryLoader;

import ui.fragment.TermsFragmentCallbacks;

/**
 * Builds a new CardTransactionsViewModel on every get and asks each provider again, so no instance
 * is kept here.
 */
@Instrumented
public final class CardTransactionsViewModelFactory implements Provider {

    public final Provider2<NetworkLiveData> cardRepositoryProvider;
    public final Provider2<AccountRepository> accountProvider;
    public final Provider2<TransactionHistoryLoader> rewardsProvider;
    public final Provider2<AppSettings> trackerProvider;
    public final ECardTransactionsProvider dispatcherProvider;
    public final Provider2<TermsFragmentCallbacks> preferencesProvider;

    public CardTransactionsViewModelFactory(Provider2 cardRepositoryProvider, Provider2 accountProvider,
                                            TransactionHistoryLoaderProvider rewardsProvider, Provider2 trackerProvider,
                                            ECardTransactionsProvider dispatcherProvider,
                                            Provider2 preferencesProvider) {
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.accountProvider = accountProvider;
        this.rewardsProvider = rewardsProvider;
        this.trackerProvider = trackerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        return new CardTransactionsViewModel((NetworkLiveData) this.cardRepositoryProvider.get(),
                (AccountRepository) this.accountProvider.get(),
                (TransactionHistoryLoader) this.rewardsProvider.get(),
                (AppSettings) this.trackerProvider.get(),
                (RewardsPlaceholder) this.dispatcherProvider.get(),
                (TermsFragmentCallbacks) this.preferencesProvider.get());
    }
}
