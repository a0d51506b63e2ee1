/*
 * Builds the reducer and use-case graph for the offers screen and injects an OffersFragment. The
 * constructor creates about a dozen reducer factories and providers from the component's offers
 * repository, user preferences, config and feature-flag providers. Several of these feed more than
 * one consumer, and all of them end in one OffersReducerFactory. That factory and an
 * OffersUseCaseFactory go into one OffersViewModelFactory. Each inject() call hands that factory
 * to the fragment along with per-injection renderer and intent-factory instances.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersUseCaseFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewModel;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewModelFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SwapOfferCompletionReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ValleNexReducerHolderFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ShouldShowHowToSwapReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SetShouldShowHowToSwapReducerFactory;
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.GetOfferForSwapReducerFactory;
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
public final class OffersFragmentInjector implements AndroidInjector {

    // fields
    public final TriangleAppComponent component;

    /**
     * Created once in the constructor and shared by all inject() calls on this instance.
     */
    public final OffersViewModelFactory offersInjector;

    public OffersFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // This object is reused by SecondaryReducerProvider, SwapOfferCompletionReducerFactory and
        // OffersReducerFactory, so it must be built first; the raw Provider cast skips generic
        // checks on userPreferencesProvider.
        OffersReducerFactory2 offersReducerFactory2 = new OffersReducerFactory2((Provider) component.userPreferencesProvider, component.offersRepository, component.configProvider);
        SecondaryReducerProvider secondaryReducerProvider = new SecondaryReducerProvider(offersReducerFactory2);
        // Reused by PrimaryReducerProvider, SwapOfferCompletionReducerFactory,
        // ValleNexReducerHolderFactory and OffersReducerFactory, so it comes before all of them.
        OffersReducerProvider offersReducerProvider = new OffersReducerProvider(component.offersRepository, (Provider) component.userPreferencesProvider);
        PrimaryReducerProvider primaryReducerProvider = new PrimaryReducerProvider(offersReducerProvider);
        ActivateOffersReducerFactory offerConfigReducerFactory = new ActivateOffersReducerFactory(component.offersRepository, component.configProvider);
        // one cart factory instance is shared by the reducer and the use case factory
        CartRepositoryFactory cartRepositoryFactory = new CartRepositoryFactory();
        // Here userPreferencesProvider is passed without the raw Provider cast used above.
        GetOfferForSwapReducerFactory offerCartReducerFactory = new GetOfferForSwapReducerFactory(component.offersRepository, cartRepositoryFactory, component.userPreferencesProvider);
        ValleNexReducerFactory offerRepositoryReducerFactory = new ValleNexReducerFactory(component.offersRepository, component.configProvider);
        // Combines both shared objects built above, offersReducerFactory2 and
        // offersReducerProvider.
        SwapOfferCompletionReducerFactory combinedReducerFactory = new SwapOfferCompletionReducerFactory(offersReducerFactory2, offersReducerProvider);
        // featureFlagProvider feeds both this factory and the one on the next line.
        ShouldShowHowToSwapReducerFactory featureFlagReducerFactory = new ShouldShowHowToSwapReducerFactory(component.featureFlagProvider);
        SetShouldShowHowToSwapReducerFactory featureToggleReducerFactory = new SetShouldShowHowToSwapReducerFactory(component.featureFlagProvider);
        ValleNexReducerHolderFactory derivedReducerFactory = new ValleNexReducerHolderFactory(offersReducerProvider);
        // Takes all eleven reducer objects in this order; each must already be built, which is why
        // this line comes last among them.
        OffersReducerFactory offersReducerFactory = new OffersReducerFactory(offersReducerFactory2, secondaryReducerProvider, primaryReducerProvider, offersReducerProvider, offerConfigReducerFactory, offerCartReducerFactory, offerRepositoryReducerFactory, combinedReducerFactory, featureFlagReducerFactory, featureToggleReducerFactory, derivedReducerFactory);
        ProductRepositoryFactory productRepositoryFactory = new ProductRepositoryFactory();
        // Uses the same cartRepositoryFactory instance as the swap reducer factory;
        // eventBusProvider also goes to the view-model factory below.
        OffersUseCaseFactory offersUseCaseFactory = new OffersUseCaseFactory(component.eventBusProvider, productRepositoryFactory, cartRepositoryFactory);
        offersInjector = new OffersViewModelFactory(component.connectivityProvider, component.eventBusProvider, offersReducerFactory, offersUseCaseFactory, component.configProvider);
    }

    @Override
    public final void inject(Object object) {
        OffersFragment fragment = (OffersFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // The single map entry is keyed by OffersViewModel.class.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(OffersViewModel.class, offersInjector));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // A new renderer is built per injection and is not shared between fragments.
        fragment.offerDataProvider = new OfferBannerRenderer();
        // Built on each injection with the current clockProvider.get() value.
        fragment.intentFactory = new AuthorizationIntentFactory(component.clockProvider.get());
    }

}
