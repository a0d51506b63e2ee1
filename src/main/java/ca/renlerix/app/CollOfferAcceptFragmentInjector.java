/*
 * Fills the injectable fields of a CollOfferAcceptFragment. The constructor builds an
 * ApiServiceHolderProvider on the component's imageLoaderProvider and nests it inside a
 * PaymentPromisesApiProvider. It passes that, together with the interceptor and config providers,
 * to a CollOfferViewModelFactory, which becomes the delegate. inject then exposes that delegate to
 * the fragment through a one-entry map.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.collection_offer.coll_offer_accept.CollOfferAcceptFragment;

import app.gartaza.GartaZaViewModel;
import app.gartaza.CollOfferViewModelFactory;
import app.connectivity.InjectorFactory;
import app.network.callbacks2.ApiServiceHolderProvider;
import app.prefs.AppPreferences;
import app.brilanix.PaymentPromisesApiProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link CollOfferAcceptFragment}.
 */
@Instrumented
public final class CollOfferAcceptFragmentInjector implements AndroidInjector {

    public final CollOfferViewModelFactory delegate;
    public final TriangleAppComponent component;

    public CollOfferAcceptFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new CollOfferViewModelFactory(
                component.interceptorProvider,
                component.configProvider,
                new PaymentPromisesApiProvider(
                        new ApiServiceHolderProvider(component.imageLoaderProvider)));
    }

    @Override
    public final void inject(Object object) {
        // Any object that is not a CollOfferAcceptFragment throws ClassCastException here; null
        // gets through and fails on the next line instead.
        final CollOfferAcceptFragment collOfferAcceptFragment = (CollOfferAcceptFragment) object;
        collOfferAcceptFragment.androidInjector = component.createInjectorMap();
        // The key is GartaZaViewModel.class, while the delegate type is
        // CollOfferViewModelFactory.
        Map map = Collections.singletonMap(GartaZaViewModel.class, delegate);
        collOfferAcceptFragment.viewModelFactory = new InjectorFactory(map);
        // configProvider was also passed to the delegate's constructor, so both the view-model
        // factory and this field draw on the same provider.
        collOfferAcceptFragment.analyticsEventBus = component.configProvider.get();
        collOfferAcceptFragment.childFragmentInjector = component.createInjectorMap();
        AppPreferences appPreferences = component.clockProvider.get();
    }
}
