package app.ptp2;

import analytics2.AnalyticsEventBus;

import app.bank.repository.BankAccountRepository;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Provider;
import inject.Provider2;

import net.dralafen.NetworkLiveData;

/**
 * Each get builds a new PtpPayNowViewModel, pulling its three dependencies from their providers at
 * that moment.
 */
@Instrumented
public final class ViewModelFactoryProvider implements Provider
{
    public final Provider2<NetworkLiveData> networkLiveDataProvider;

    public final Provider2<AnalyticsEventBus> eventBusProvider;

    public final Provider2<BankAccountRepository> bankAccountRepositoryProvider;

    public ViewModelFactoryProvider(
		Provider2<NetworkLiveData> networkLiveDataProvider,
		Provider2<AnalyticsEventBus> eventBusProvider,
		Provider2<BankAccountRepository> bankAccountRepositoryProvider)
    {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.eventBusProvider = eventBusProvider;
        this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
    }

    @Override
    public final Object get()
    {
        // The argument order must match the constructor: network live data, then event bus, then
        // bank account repository.
        return new PtpPayNowViewModel(
			this.networkLiveDataProvider.get(),
			this.eventBusProvider.get(),
			this.bankAccountRepositoryProvider.get());
    }
}
