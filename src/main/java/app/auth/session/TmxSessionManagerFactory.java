/*
 * Dagger factory that builds a TmxSessionManager from injected providers. Each get call resolves
 * the profiler, analytics bus, context, preferences and BankAccountRepository in that order, then
 * passes four of them to the constructor. That constructor takes preferences before sessionStore,
 * which is a different order from the fields here, so keep that in mind when editing the call.
 * Every call returns a new manager.
 */
package app.auth.session;

import analytics2.AnalyticsEventBus;

import android.content.Context;

import app.bank.repository.BankAccountRepository;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import app.prefs.AppPreferences;

import app.profiling.ThreatMetrixProfiler;
import app.profiling.ThreatMetrixProfilerFactory;

@Instrumented
public final class TmxSessionManagerFactory implements dagger.internal.Factory {
  public final Provider<ThreatMetrixProfiler> authClientProvider;

  public final Provider<AnalyticsEventBus> configRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AppPreferences> preferencesProvider;

  public final Provider<BankAccountRepository> sessionStoreProvider;

  /**
   * The profiler and context parameters are declared as ThreatMetrixProfilerFactory and
   * dagger.internal.Provider, yet they are stored in javax Provider fields, so both types have to
   * be assignable to those fields.
   */
  public TmxSessionManagerFactory(ThreatMetrixProfilerFactory authClientProvider,
      Provider<AnalyticsEventBus> configRepositoryProvider,
      dagger.internal.Provider contextProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<BankAccountRepository> sessionStoreProvider) {
    this.authClientProvider = authClientProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public Object get() {
    ThreatMetrixProfiler authClient = this.authClientProvider.get();
    AnalyticsEventBus configRepository = this.configRepositoryProvider.get();
    // The context is requested but not handed to the manager.
    this.contextProvider.get();
    AppPreferences preferences = this.preferencesProvider.get();
    BankAccountRepository sessionStore = this.sessionStoreProvider.get();
    return new TmxSessionManager(authClient, configRepository, preferences, sessionStore);
  }
}
