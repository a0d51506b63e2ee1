package app.flow;

import analytics2.AnalyticsEventBus;

import app.bank.repository.BankAccountRepository;
import app.injection.EmploymentInfoClient;
import app.injection.EmploymentInfoClientProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Factory;
import inject.Provider2;

import net.dralafen.NetworkLiveData;

/**
 * Each get() builds a new ReportCardLostViewModel. Nothing is cached, so every caller gets its own
 * instance.
 */
@Instrumented
public final class ProviderFactory implements Factory {
    public final Provider2<NetworkLiveData> firstProvider;
    public final EmploymentInfoClientProvider module;
    public final Provider2<AnalyticsEventBus> secondProvider;
    public final Provider2<BankAccountRepository> thirdProvider;

    public ProviderFactory(EmploymentInfoClientProvider module, Provider2<NetworkLiveData> firstProvider, Provider2<AnalyticsEventBus> secondProvider, Provider2<BankAccountRepository> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.module = module;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.firstProvider.get();
        AnalyticsEventBus analyticsEventBus = this.secondProvider.get();
        BankAccountRepository bankAccountRepository = this.thirdProvider.get();
        // The argument order differs from this factory's constructor order and must follow the
        // view model's signature. The module result is cast to EmploymentInfoClient.
        return new ReportCardLostViewModel((EmploymentInfoClient) this.module.get(), analyticsEventBus, networkLiveData, bankAccountRepository);
    }
}
