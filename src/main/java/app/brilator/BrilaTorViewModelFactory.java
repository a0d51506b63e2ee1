/*
 * Builds a new BrilaTorViewModel on each get call by pulling one value from each of four injected
 * providers, so the providers decide whether those dependencies are shared or fresh.
 */
package app.brilator;

import analytics2.AnalyticsEventBus;

import app.hold.TemporaryHoldClient;

import app.bank.repository.BankAccountRepository;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BrilaTorViewModelFactory implements dagger.internal.Factory {

  /**
   * Supplies the NetworkLiveData that the view model hands to its BaseViewModel constructor.
   */
  public final javax.inject.Provider< NetworkLiveData > repositoryProvider;
  public final javax.inject.Provider< BankAccountRepository > brilaTorRepositoryProvider;
  public final javax.inject.Provider< TemporaryHoldClient > paymentHelperProvider;
  public final javax.inject.Provider< AnalyticsEventBus > analyticsProvider;

  public BrilaTorViewModelFactory(final javax.inject.Provider< NetworkLiveData > liveDataProvider, final javax.inject.Provider< BankAccountRepository > brilaTorRepositoryProvider, final javax.inject.Provider< TemporaryHoldClient > paymentHelperProvider, final javax.inject.Provider< AnalyticsEventBus > analyticsProvider) {
    this.repositoryProvider = liveDataProvider;
    this.brilaTorRepositoryProvider = brilaTorRepositoryProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    // Argument order must match the BrilaTorViewModel constructor: network data, repository, hold
    // client, analytics bus; each provider is read once per call in that order.
    return new BrilaTorViewModel(repositoryProvider.get(), brilaTorRepositoryProvider.get(), paymentHelperProvider.get(), analyticsProvider.get());
  }
}
