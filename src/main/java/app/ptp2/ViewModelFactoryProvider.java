/*
 * Provider that builds a new PtpPayNowViewModel on every get, pulling a network live data, an
 * analytics event bus and a bank account repository from the three providers it was given. Each
 * get calls all three providers again, so whether those dependencies are shared depends on the
 * providers themselves.
 */
package app.ptp2;

import analytics2.AnalyticsEventBus;

import app.bank.repository.BankAccountRepository;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ViewModelFactoryProvider implements Provider
{
    public final Provider<NetworkLiveData> networkLiveDataProvider;

    public final Provider<AnalyticsEventBus> eventBusProvider;

    public final Provider<BankAccountRepository> bankAccountRepositoryProvider;

    public ViewModelFactoryProvider(
		Provider<NetworkLiveData> networkLiveDataProvider,
		Provider<AnalyticsEventBus> eventBusProvider,
		Provider<BankAccountRepository> bankAccountRepositoryProvider)
    {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.eventBusProvider = eventBusProvider;
        this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
    }

    @Override
    public final Object get()
    {
        // The providers are read in constructor-argument order, which matters only if their get
        // calls have side effects.
        return new PtpPayNowViewModel(
			this.networkLiveDataProvider.get(),
			this.eventBusProvider.get(),
			this.bankAccountRepositoryProvider.get());
    }
}
