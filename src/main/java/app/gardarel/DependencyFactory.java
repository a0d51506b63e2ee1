/*
 * Builds a GardaRelViewModel whenever get() is called, by asking each of five injected providers
 * for a value. The providers are handed over once at construction and asked again on every get()
 * call.
 */
package app.gardarel;

import analytics2.AnalyticsEventBus;

import app.bank.repository.BankAccountRepository;
import app.estatement2.EStatementService;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class DependencyFactory implements Factory {
    public final Provider<NetworkLiveData> bankProvider;
    public final Provider<AnalyticsEventBus> clientProvider;
    public final ProviderFactory routerProvider;
    public final Provider<EStatementService> settingsProvider;
    public final Provider<BankAccountRepository> sessionProvider;

    public DependencyFactory(ProviderFactory provider, Provider bankProvider, Provider clientProvider, Provider sessionProvider, Provider settingsProvider) {
        this.bankProvider = bankProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.routerProvider = provider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The view model takes network live data, analytics bus, bank account repository,
        // employment info client and e-statement service in that order, which is not the
        // constructor's order. The untyped ProviderFactory result is cast to EmploymentInfoClient,
        // so any other type throws ClassCastException.
        return new GardaRelViewModel(this.bankProvider.get(), this.clientProvider.get(), this.sessionProvider.get(), (EmploymentInfoClient) this.routerProvider.get(), this.settingsProvider.get());
    }
}
