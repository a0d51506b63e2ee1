package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.benefits.external_benefits.ExternalBenefitsDetailFragment;

import app.benefits2.ExternalBenefitsDetailViewModel;
import benefits.ExternalBenefitsDetailViewModelProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Fills an ExternalBenefitsDetailFragment with the four common fields.
 */
@Instrumented
public final class ExternalBenefitsDetailMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final ExternalBenefitsDetailViewModelProvider viewModel;

  public ExternalBenefitsDetailMembersInjector(TriangleAppComponent component) {
    this.component = component;
    // Built once per injector from interceptorProvider alone, then reused by every inject call.
    this.viewModel = new ExternalBenefitsDetailViewModelProvider(component.interceptorProvider);
  }

  @Override
  public final void inject(Object instance) {
    ExternalBenefitsDetailFragment fragment = (ExternalBenefitsDetailFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    // Immutable map with one entry, keyed by ExternalBenefitsDetailViewModel.
    Map map = Collections.singletonMap(ExternalBenefitsDetailViewModel.class, viewModel);
    fragment.viewModelFactory = new InjectorFactory(map);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
