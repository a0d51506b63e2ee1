/*
 * Builds one EmploymentInfoViewModel on each get() call, taking one value from each of five
 * injected suppliers and passing them to its constructor. The field names do not follow the types
 * they supply, so go by the types.
 */
package app.employment;

import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import app.network.response.AppConfigHolder;
import app.network.response.AppConfigProvider;
import app.bank.repository.BankAccountRepository;
import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class EmploymentInfoViewModelFactory implements Provider {
    public final Provider<AnalyticsEventBus> storeProvider;
    public final Provider<NetworkLiveData> configProvider;
    public final ProviderFactory factoryProvider;
    public final AppConfigProvider dispatcherProvider;
    public final Provider<BankAccountRepository> clientProvider;

    /**
     * Constructor order (NetworkLiveData, ProviderFactory, AppConfigProvider, repository,
     * analytics) differs from field order; callers must follow this parameter order.
     */
    public EmploymentInfoViewModelFactory(Provider<NetworkLiveData> configProvider, ProviderFactory factoryProvider, AppConfigProvider dispatcherProvider, Provider<BankAccountRepository> clientProvider, Provider<AnalyticsEventBus> storeProvider) {
        this.configProvider = configProvider;
        this.factoryProvider = factoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.configProvider.get();
        // The casts throw ClassCastException if the factory or config provider returns any other
        // type.
        EmploymentInfoClient client = (EmploymentInfoClient) this.factoryProvider.get();
        AppConfigHolder configHolder = (AppConfigHolder) this.dispatcherProvider.get();
        BankAccountRepository bankAccountRepository = this.clientProvider.get();
        AnalyticsEventBus analyticsEventBus = this.storeProvider.get();
        // Each call builds a new view model; whether its dependencies are shared depends on the
        // providers.
        return new EmploymentInfoViewModel(networkLiveData, client, configHolder, bankAccountRepository, analyticsEventBus);
    }
}
