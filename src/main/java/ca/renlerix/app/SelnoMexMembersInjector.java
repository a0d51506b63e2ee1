/*
 * Injects a SelnoMexFragment. The constructor creates one SelnoMexViewModelFactory from the
 * interceptor, survey, payment and config providers. Each inject call wraps it in a new
 * InjectorFactory and sets the injector maps and the config value fetched from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

import selnomex.dialog.SelnoMexViewModel;
import selnomex.dialog.SelnoMexViewModelFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Fills a SelnoMexFragment with the four common fields.
 */
@Instrumented
public final class SelnoMexMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final SelnoMexViewModelFactory viewModel;

  public SelnoMexMembersInjector(TriangleAppComponent component) {
    this.component = component;
    this.viewModel = new SelnoMexViewModelFactory(component.interceptorProvider, component.surveyProvider, component.paymentProvider, component.configProvider);
  }

  @Override
  public final void inject(Object instance) {
    SelnoMexFragment fragment = (SelnoMexFragment) instance;
    // createInjectorMap is called twice per inject, once for this field and once for
    // childFragmentInjector.
    fragment.androidInjector = component.createInjectorMap();
    // Immutable map with one entry, keyed by SelnoMexViewModel.
    Map map = Collections.singletonMap(SelnoMexViewModel.class, viewModel);
    fragment.viewModelFactory = new InjectorFactory(map);
    // configProvider serves both as a view-model input and as the analyticsEventBus source.
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
