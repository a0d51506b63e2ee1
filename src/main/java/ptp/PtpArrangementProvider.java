/*
 * Provider that builds a new ArrangementViewModel on every get call from fresh values of its three
 * held providers. Nothing is cached between calls.
 */
package ptp;

import analytics2.AnalyticsEventBus;
import app.bank.repository.BankAccountRepository;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class PtpArrangementProvider implements Provider {
    public final Provider<AnalyticsEventBus> configProvider;
    public final Provider<BankAccountRepository> clientProvider;
    public final Provider<NetworkLiveData> bankRepositoryProvider;

    public PtpArrangementProvider(
            Provider<NetworkLiveData> bankRepositoryProvider,
            Provider<AnalyticsEventBus> configProvider,
            Provider<BankAccountRepository> clientProvider) {
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // The view model receives the NetworkLiveData first, then the AnalyticsEventBus, then the
        // BankAccountRepository, matching the constructor's parameter order.
        return new ArrangementViewModel(this.bankRepositoryProvider.get(), this.configProvider.get(),
                this.clientProvider.get());
    }
}
