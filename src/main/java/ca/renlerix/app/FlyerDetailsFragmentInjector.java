/*
 * Fills a FlyerDetailsFragment's fields from the app component. The constructor wires one
 * FlyerDetailsViewModelFactory from component providers and a flyers repository built here. Each
 * inject call reuses that factory, but makes a new mapper and a new BellaTec object for the
 * fragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.ecom.data.flyers.repository.FlyersRepositoryFactory;
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragment;
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsViewModel;
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsViewModelFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;
import bellatec.BellaTecProvider;
import flyermapper.ResourceCache;
import mapper.ToPublication;
import flyermapper.ResourceProvider;
import flyersnetwork.FlyerProductApiFactory;
import java.util.Collections;
import java.util.Map;
import app.connectivity.InjectorFactory;

@Instrumented
public final class FlyerDetailsFragmentInjector implements AndroidInjector {

  public final TriangleAppComponent component;

  public final FlyerDetailsViewModelFactory flyerDetailsViewModelFactory;

  public FlyerDetailsFragmentInjector(TriangleAppComponent component) {
    this.component = component;
    // The repository chain is built inside out: FlyerProductApiFactory takes the context provider
    // and the Retrofit factory, and FlyersRepositoryFactory adds the event bus provider. The
    // Retrofit factory is cast to a raw javax.inject.Provider, and the cast throws
    // ClassCastException at construction if it is not one.
    flyerDetailsViewModelFactory =
        new FlyerDetailsViewModelFactory(
            component.configProvider,
            component.userPreferencesProvider,
            component.sessionCookiesProvider,
            component.wifiProvider,
            component.clockProvider,
            new FlyersRepositoryFactory(
                new FlyerProductApiFactory(
                    component.contextProvider, (javax.inject.Provider) component.retrofitFactory),
                component.eventBusProvider),
            component.interceptorProvider);
  }

  @Override
  public void inject(Object instance) {
    // A non-FlyerDetailsFragment instance throws ClassCastException here, before any field is set.
    FlyerDetailsFragment fragment = (FlyerDetailsFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map viewModelProviders =
        Collections.singletonMap(FlyerDetailsViewModel.class, flyerDetailsViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
    // The mapper and its resource helpers are created anew on every inject call and are not shared
    // through the injector.
    fragment.flyerMapper =
        new ToPublication(new ResourceProvider(), new ResourceCache());
    // The second argument is the fixed string "prod" and is not read from the component.
    fragment.bellaTec =
        BellaTecProvider
            .createBellaTec(component.application, "prod");
  }
}
