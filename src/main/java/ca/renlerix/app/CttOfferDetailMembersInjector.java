/*
 * Wires offer-detail screens. The constructor chains the component's offersRepository through
 * OfferDetailReducerFactory and OfferDetailStateFactory into one OfferDetailViewModelFactory. Each
 * inject call puts that factory behind an InjectorFactory keyed by OfferDetailViewModel, then sets
 * the injector maps and the config value.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment;

import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailViewModel;
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailViewModelFactory;
import ca.renlerix.retail.loyalty.offers.v3.details.ui.reducer.OfferDetailReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.details.ui.reducer.OfferDetailStateFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Fills an OfferDetailFragment (or its CttOfferDetailFragment) with the four common fields and nothing else.
 */
@Instrumented
public final class CttOfferDetailMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final OfferDetailViewModelFactory viewModel;

  public CttOfferDetailMembersInjector(TriangleAppComponent component) {
    this.component = component;
    // The reducer and state factories are built once here and shared by every inject call on this
    // injector.
    this.viewModel = new OfferDetailViewModelFactory(new OfferDetailStateFactory(new OfferDetailReducerFactory(component.offersRepository)), component.interceptorProvider);
  }

  @Override
  public final void inject(Object instance) {
    // The cast is to OfferDetailFragment, not CttOfferDetailFragment, so any OfferDetailFragment
    // instance passes and anything else throws ClassCastException.
    OfferDetailFragment fragment = (OfferDetailFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map map = Collections.singletonMap(OfferDetailViewModel.class, viewModel);
    fragment.viewModelFactory = new InjectorFactory(map);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
