package app.dorsato;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import providers.Provider;
import providers.Provider2;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class DorsaToDependenciesFactory implements Provider {

  public final Provider2<NetworkLiveData> sessionProvider;
  public final Provider2<AnalyticsEventBus> configProvider;

  public DorsaToDependenciesFactory(
      Provider2<NetworkLiveData> networkProvider,
      Provider2<AnalyticsEventBus> analyticsProvider) {
    this.sessionProvider = networkProvider;
    this.configProvider = analyticsProvider;
  }

  /**
   * Fetches both dependencies again on each call and builds a new ConnectivityViewModel. The casts
   * fail if either provider returns another type.
   */
  @Override
  public final Object get() {
    Object connLiveData = sessionProvider.get();
    Object evtBus = configProvider.get();
    return new ConnectivityViewModel((NetworkLiveData)connLiveData, (AnalyticsEventBus)evtBus);
  }
}
