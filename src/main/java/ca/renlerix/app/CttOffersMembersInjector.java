/*
 * Injects a CttOffersFragment with an offers view-model factory plus intent and banner helpers.
 * The constructor builds the whole reducer graph once: a few shared reducer and repository objects
 * feed the eleven arguments that OffersReducerFactory combines. OffersViewModelFactory then joins
 * that with an OffersUseCaseFactory and component providers. Each inject call reuses this single
 * view-model factory and fetches the remaining values from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.ctt.v3.offers.CttOffersFragment;

import ca.renlerix.retail.loyalty.offers.v3.offers.OffersUseCaseFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewModel;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewModelFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.GetOfferForSwapReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SwapOfferCompletionReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ValleNexReducerHolderFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ShouldShowHowToSwapReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SetShouldShowHowToSwapReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ActivateOffersReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ValleNexReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersReducerFactory2;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersReducerProvider;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.PrimaryReducerProvider;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SecondaryReducerProvider;
import data.store.factory.CartRepositoryFactory;
import data.store.factory.ProductRepositoryFactory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

@Instrumented
public final class CttOffersMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final OffersViewModelFactory viewModel;

  public CttOffersMembersInjector(TriangleAppComponent component) {
    this.component = component;
    // these instances are shared by several of the factories below
    OffersReducerFactory2 offersReducerFactory2 = new OffersReducerFactory2((Provider) component.userPreferencesProvider, component.offersRepository, component.configProvider);
    // offersReducerProvider goes to four places: PrimaryReducerProvider, the OffersReducerFactory
    // argument list directly, SwapOfferCompletionReducerFactory and ValleNexReducerHolderFactory.
    OffersReducerProvider offersReducerProvider = new OffersReducerProvider(component.offersRepository, (Provider) component.userPreferencesProvider);
    // One CartRepositoryFactory instance goes to both GetOfferForSwapReducerFactory and
    // OffersUseCaseFactory, so both receive the same object.
    CartRepositoryFactory cartRepositoryFactory = new CartRepositoryFactory();
    // Arguments are positional and must follow the OffersReducerFactory constructor order: the
    // shared instances and their wrappers come first, then the repository-based factories.
    // featureFlagProvider feeds only the two how-to-swap factories.
    this.viewModel = new OffersViewModelFactory(component.interceptorProvider, component.eventBusProvider, 
        new OffersReducerFactory(offersReducerFactory2, new SecondaryReducerProvider(offersReducerFactory2), new PrimaryReducerProvider(offersReducerProvider), offersReducerProvider, new ActivateOffersReducerFactory(component.offersRepository, component.configProvider), new GetOfferForSwapReducerFactory(component.offersRepository, cartRepositoryFactory, component.userPreferencesProvider), new ValleNexReducerFactory(component.offersRepository, component.configProvider), new SwapOfferCompletionReducerFactory(offersReducerFactory2, offersReducerProvider), new ShouldShowHowToSwapReducerFactory(component.featureFlagProvider), new SetShouldShowHowToSwapReducerFactory(component.featureFlagProvider), new ValleNexReducerHolderFactory(offersReducerProvider)), new OffersUseCaseFactory(component.eventBusProvider, new ProductRepositoryFactory(), cartRepositoryFactory), component.configProvider);
  }

  @Override
  public final void inject(Object instance) {
    CttOffersFragment fragment = (CttOffersFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    // singletonMap gives an immutable map holding only the OffersViewModel key.
    Map map = Collections.singletonMap(OffersViewModel.class, viewModel);
    fragment.viewModelFactory = new InjectorFactory(map);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
    // AuthorizationIntentFactory and OfferBannerRenderer are built new on each inject, unlike the
    // view-model factory; clockProvider is read at that moment.
    fragment.intentFactory = new AuthorizationIntentFactory(component.clockProvider.get());
    fragment.offerDataProvider = new OfferBannerRenderer();
  }
}
