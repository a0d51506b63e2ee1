/*
 * Dagger factory that builds a new CreditLimitIncreaseViewModel on every get(), taking one value
 * from each of its four sources. The employment-info client comes from a ProviderFactory and is
 * cast to EmploymentInfoClient. Connectivity, bank accounts and analytics come from typed
 * providers.
 */
package app.creditlimit;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import app.bank.repository.BankAccountRepository;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import net.dralafen.NetworkLiveData;

import dagger.internal.Factory;
import javax.inject.Provider;

@Instrumented
public final class CreditLimitPresenterFactory implements Factory {

    public final Provider<NetworkLiveData> connectivityProvider;
    public final ProviderFactory employmentInfoClientProvider;
    public final Provider<BankAccountRepository> bankAccountRepositoryProvider;
    public final Provider<AnalyticsEventBus> analyticsEventBusProvider;

    /**
     * Parameter order differs from the field order; the first parameter, providerFactory, fills
     * employmentInfoClientProvider.
     */
    public CreditLimitPresenterFactory(ProviderFactory providerFactory, Provider<NetworkLiveData> connectivityProvider, Provider<BankAccountRepository> bankAccountRepositoryProvider, Provider<AnalyticsEventBus> analyticsEventBusProvider) {
        this.connectivityProvider = connectivityProvider;
        this.employmentInfoClientProvider = providerFactory;
        this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
        this.analyticsEventBusProvider = analyticsEventBusProvider;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = connectivityProvider.get();
        EmploymentInfoClient employmentInfoClient = (EmploymentInfoClient)employmentInfoClientProvider.get();
        BankAccountRepository bankAccountRepository = bankAccountRepositoryProvider.get();
        AnalyticsEventBus analyticsEventBus = analyticsEventBusProvider.get();

        // The view model takes these in its own order: client, analytics bus, connectivity, then
        // repository.
        return new CreditLimitIncreaseViewModel(employmentInfoClient, analyticsEventBus, networkLiveData, bankAccountRepository);
    }
}
