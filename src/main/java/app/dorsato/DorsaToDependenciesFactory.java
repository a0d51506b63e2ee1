/*
 * Builds a new ConnectivityViewModel on each get from fresh values of both providers. Despite
 * their field names, sessionProvider supplies the NetworkLiveData and configProvider supplies the
 * AnalyticsEventBus.
 */
package app.dorsato;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class DorsaToDependenciesFactory implements Provider {

  public final Provider<NetworkLiveData> sessionProvider;
  public final Provider<AnalyticsEventBus> configProvider;

  public DorsaToDependenciesFactory(
      Provider<NetworkLiveData> networkProvider,
      Provider<AnalyticsEventBus> analyticsProvider) {
    this.sessionProvider = networkProvider;
    this.configProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    Object connLiveData = sessionProvider.get();
    Object evtBus = configProvider.get();
    return new ConnectivityViewModel((NetworkLiveData)connLiveData, (AnalyticsEventBus)evtBus);
  }
}
