/*
 * Injects an ExternalBenefitsDetailFragment with a connectivity view-model factory built once in
 * the constructor from the component's interceptorProvider. The injector maps and the config value
 * are fetched from the component on each inject call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.benefits.external_benefits.ExternalBenefitsDetailFragment;

import app.connectivity.ConnectivityViewModel;
import app.connectivity.ConnectivityViewModelFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class ExternalBenefitsDetailMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final ConnectivityViewModelFactory viewModel;

  public ExternalBenefitsDetailMembersInjector(TriangleAppComponent component) {
    this.component = component;
    // Built once per injector; every inject on this instance shares it.
    this.viewModel = new ConnectivityViewModelFactory(component.interceptorProvider);
  }

  @Override
  public final void inject(Object instance) {
    ExternalBenefitsDetailFragment fragment = (ExternalBenefitsDetailFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    // Immutable map with one entry, keyed by ConnectivityViewModel.
    Map map = Collections.singletonMap(ConnectivityViewModel.class, viewModel);
    fragment.viewModelFactory = new InjectorFactory(map);
    // configProvider.get() runs per inject, so each fragment receives the provider's current value
    // rather than one captured at construction.
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
