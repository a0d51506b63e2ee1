/*
 * Builds a RenteDorViewModel from eight dependencies, resolved from their providers each time
 * get() runs; whether a provider hands back a new or a shared object depends on that provider.
 * Five are typed Providers that yield their type directly. Three are factory objects whose results
 * are cast to BankCardOffersService, EmploymentInfoClient and StepUpInitiator. The values are
 * passed to the view model constructor in the same order the fields are declared.
 */
package app.bank.navigation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.bank.repository.BankAccountRepository;
import app.bank.transactions.BankCardOffersService;
import app.bank.transactions.BankCardOffersServiceFactory;
import analytics2.AnalyticsEventBus;
import app.hold.TemporaryHoldClient;
import app.injection.EmploymentInfoClient;
import app.storage.ApplicationSettings;
import app.injection.ProviderFactory;
import auth.stepup.ContextProvider;
import auth.stepup.StepUpInitiator;
import net.dralafen.NetworkLiveData;

/**
 * Creates a new RenteDorViewModel on every get() call. Nothing is cached here.
 */
@Instrumented
public final class RenteDorViewModelFactory implements Factory {
    /**
     * Field names do not match what the fields hold; go by the declared type, for example this one
     * yields NetworkLiveData.
     */
    public final Provider<NetworkLiveData> cardRepositoryProvider;
    public final Provider<AnalyticsEventBus> accountRepositoryProvider;
    public final Provider<TemporaryHoldClient> sessionProvider;
    public final BankCardOffersServiceFactory analyticsProvider;
    public final ProviderFactory preferencesProvider;
    public final ContextProvider configProvider;
    public final Provider<BankAccountRepository> eventsProvider;
    public final Provider<ApplicationSettings> featureProvider;

    /**
     * The parameters are raw Provider types, so the typed fields accept any provider passed in,
     * without a compile-time check of what it yields.
     */
    public RenteDorViewModelFactory(Provider cardRepositoryProvider, Provider accountRepositoryProvider, Provider sessionProvider, BankCardOffersServiceFactory analyticsProvider, ProviderFactory preferencesProvider, ContextProvider configProvider, Provider eventsProvider, Provider featureProvider) {
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
        this.eventsProvider = eventsProvider;
        this.featureProvider = featureProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData cardRepository = this.cardRepositoryProvider.get();
        AnalyticsEventBus accountRepository = this.accountRepositoryProvider.get();
        TemporaryHoldClient session = this.sessionProvider.get();
        // These three casts throw ClassCastException when a factory returns some other type, and
        // that happens at a get() call rather than at construction.
        BankCardOffersService analytics = (BankCardOffersService) this.analyticsProvider.get();
        EmploymentInfoClient preferences = (EmploymentInfoClient) this.preferencesProvider.get();
        StepUpInitiator config = (StepUpInitiator) this.configProvider.get();
        BankAccountRepository events = this.eventsProvider.get();
        ApplicationSettings feature = this.featureProvider.get();
        return new RenteDorViewModel(cardRepository, accountRepository, session, analytics, preferences, config, events, feature);
    }
}
