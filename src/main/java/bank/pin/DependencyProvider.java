/*
 * Supplies ChangePinViewModel instances for injection by taking one value from each of five held
 * providers and passing them to the view model constructor.
 */
package bank.pin;

import android.content.Context;

import analytics2.AnalyticsEventBus;
import app.bank.repository.BankAccountRepository;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.ContextProvider;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class DependencyProvider implements Provider {
    /**
     * Each get builds a new ChangePinViewModel from fresh provider values; nothing is cached.
     */
    public final Provider<NetworkLiveData> repositoryProvider;
    public final Provider<Context> contextProvider;
    /**
     * get casts this provider's value to EmploymentInfoClient, so any other type makes get throw
     * ClassCastException.
     */
    public final ProviderFactory handlerProvider;
    public final Provider<BankAccountRepository> clientProvider;
    public final Provider<AnalyticsEventBus> configProvider;

    /**
     * The parameters are raw Provider types, so what each one supplies is checked only where get
     * casts it or passes it on.
     */
    public DependencyProvider(
            Provider repositoryProvider,
            ContextProvider contextProvider,
            ProviderFactory handlerProvider,
            Provider clientProvider, Provider configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // The view model receives, in order, the NetworkLiveData, the Context, the
        // EmploymentInfoClient, the BankAccountRepository and the AnalyticsEventBus.
        return new ChangePinViewModel(repositoryProvider.get(), contextProvider.get(),
                (EmploymentInfoClient) handlerProvider.get(), clientProvider.get(), configProvider.get());
    }
}
