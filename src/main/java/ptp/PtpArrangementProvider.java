package ptp;

import analytics2.AnalyticsEventBus;
import app.bank.repository.BankAccountRepository;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Provider;
import inject.Provider2;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class PtpArrangementProvider implements Provider {
    public final Provider2<AnalyticsEventBus> configProvider;
    public final Provider2<BankAccountRepository> clientProvider;
    public final Provider2<NetworkLiveData> bankRepositoryProvider;

    public PtpArrangementProvider(
            Provider2<NetworkLiveData> bankRepositoryProvider,
            Provider2<AnalyticsEventBus> configProvider,
            Provider2<BankAccountRepository> clientProvider) {
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        return new ArrangementViewModel(this.bankRepositoryProvider.get(), this.configProvider.get(),
                this.clientProvider.get());
    }
}
