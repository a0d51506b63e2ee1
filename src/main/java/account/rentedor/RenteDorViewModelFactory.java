package account.rentedor;

import app.bank.repository.BankAccountRepository;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class RenteDorViewModelFactory implements b_2 {
    public final e_2<NetworkLiveData> networkLiveDataProvider;
    public final e_2<BankAccountRepository> bankAccountProvider;
    public final e_2<AnalyticsEventBus> analyticsProvider;
    public final e_2<AccountRepositoryImpl> accountRepositoryProvider;

    public RenteDorViewModelFactory(e_2<NetworkLiveData> networkLiveDataProvider, e_2<BankAccountRepository> bankAccountProvider, e_2<AnalyticsEventBus> analyticsProvider, e_2<AccountRepositoryImpl> accountRepositoryProvider) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.bankAccountProvider = bankAccountProvider;
        this.analyticsProvider = analyticsProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override // jk.b_2
    public Object get() {
        return new RenteDorViewModel(this.networkLiveDataProvider.get(), this.bankAccountProvider.get(), this.analyticsProvider.get(), this.accountRepositoryProvider.get());
    }
}
