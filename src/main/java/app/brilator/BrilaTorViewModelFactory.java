package app.brilator;

import analytics2.AnalyticsEventBus;

import app.hold.TemporaryHoldClient;

import app.bank.repository.BankAccountRepository;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BrilaTorViewModelFactory implements jk.b_2 {

  public final jk.e_2< NetworkLiveData > repositoryProvider;
  public final jk.e_2< BankAccountRepository > brilaTorRepositoryProvider;
  public final jk.e_2< TemporaryHoldClient > paymentHelperProvider;
  public final jk.e_2< AnalyticsEventBus > analyticsProvider;

  public BrilaTorViewModelFactory(final jk.e_2< NetworkLiveData > liveDataProvider, final jk.e_2< BankAccountRepository > brilaTorRepositoryProvider, final jk.e_2< TemporaryHoldClient > paymentHelperProvider, final jk.e_2< AnalyticsEventBus > analyticsProvider) {
    this.repositoryProvider = liveDataProvider;
    this.brilaTorRepositoryProvider = brilaTorRepositoryProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new view model from fresh provider values, in constructor order: live
    // data, repository, payment helper, analytics.
    return new BrilaTorViewModel(repositoryProvider.get(), brilaTorRepositoryProvider.get(), paymentHelperProvider.get(), analyticsProvider.get());
  }
}
