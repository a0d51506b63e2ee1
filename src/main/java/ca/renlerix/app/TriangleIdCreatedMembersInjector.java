/*
 * Injects a TriangleIdCreatedFragment. The constructor builds one
 * ConnectivityAnalyticsViewModelProvider from the interceptor and config providers. Each inject
 * call exposes it through an InjectorFactory keyed by ConnectivityAnalyticsViewModel, then fills
 * the injector maps, the config value and widgetContract.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.triangle_id_created.TriangleIdCreatedFragment;

import app.onlineaccount.ConnectivityAnalyticsViewModel;
import onlineaccount.ConnectivityAnalyticsViewModelProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class TriangleIdCreatedMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final ConnectivityAnalyticsViewModelProvider viewModel;

  public TriangleIdCreatedMembersInjector(TriangleAppComponent component) {
    this.component = component;
    this.viewModel = new ConnectivityAnalyticsViewModelProvider(component.interceptorProvider, component.configProvider);
  }

  @Override
  public final void inject(Object instance) {
    TriangleIdCreatedFragment fragment = (TriangleIdCreatedFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    // The immutable singleton map holds just the ConnectivityAnalyticsViewModel key.
    Map map = Collections.singletonMap(ConnectivityAnalyticsViewModel.class, viewModel);
    fragment.viewModelFactory = new InjectorFactory(map);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
    // widgetContract is the step beyond the shared fields; webViewProvider is read fresh on every
    // inject call.
    fragment.widgetContract = component.webViewProvider.get();
  }
}
