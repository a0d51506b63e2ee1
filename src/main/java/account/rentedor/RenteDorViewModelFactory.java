/*
 * Dagger factory that builds a new RenteDorViewModel on each get() call, pulling the four
 * constructor dependencies from their providers at that moment.
 */
package account.rentedor;

import app.bank.repository.BankAccountRepository;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class RenteDorViewModelFactory implements Factory {
    public final Provider<NetworkLiveData> networkLiveDataProvider;
    public final Provider<BankAccountRepository> bankAccountProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;

    public RenteDorViewModelFactory(Provider<NetworkLiveData> networkLiveDataProvider, Provider<BankAccountRepository> bankAccountProvider, Provider<AnalyticsEventBus> analyticsProvider, Provider<AccountRepositoryImpl> accountRepositoryProvider) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.bankAccountProvider = bankAccountProvider;
        this.analyticsProvider = analyticsProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        // Arguments are passed in constructor order, and each provider is asked again per call, so
        // whether instances are shared depends on the providers' scoping.
        return new RenteDorViewModel(this.networkLiveDataProvider.get(), this.bankAccountProvider.get(), this.analyticsProvider.get(), this.accountRepositoryProvider.get());
    }
}
