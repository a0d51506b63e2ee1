package bank.pin;

import android.content.Context;

import analytics2.AnalyticsEventBus;
import app.bank.repository.BankAccountRepository;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.ContextProvider;
import inject.Provider;
import inject.Provider2;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class DependencyProvider implements Provider {
    /**
     * Each get builds a new DetailContentRenderer from fresh provider values; nothing is cached.
     */
    public final Provider2<NetworkLiveData> repositoryProvider;
    public final Provider2<Context> contextProvider;
    public final ProviderFactory handlerProvider;
    public final Provider2<BankAccountRepository> clientProvider;
    public final Provider2<AnalyticsEventBus> configProvider;

    /**
     * Parameters are raw types, so their element types are only checked when get casts them.
     */
    public DependencyProvider(
            Provider2 repositoryProvider,
            ContextProvider contextProvider,
            ProviderFactory handlerProvider,
            Provider2 clientProvider, Provider2 configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new DetailContentRenderer(repositoryProvider.get(), contextProvider.get(),
                (EmploymentInfoClient) handlerProvider.get(), clientProvider.get(), configProvider.get());
    }
}
