/*
 * Fills the dependency fields of a PostalAddressFragment. The constructor assembles one
 * PostalAddressViewModelFactory from the interceptor and config providers and two nested
 * factories. inject exposes it to the fragment through an InjectorFactory whose map has
 * PostalAddressViewModel.class as its only key.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.postal.address.PostalAddressFragment;
import app.connectivity.InjectorFactory;
import app.injection.context.ContextServiceFactory;
import app.inject.PaymentScreenProvider;
import app.postaladdress.PostalAddressViewModel;
import postaladdress.PostalAddressViewModelFactory;
import app.injection.ProviderFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * A dependency injector for PostalAddressFragment
 */
@Instrumented
final public class PostalAddressInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final PostalAddressViewModelFactory memberInjector;

    public PostalAddressInjector(TriangleAppComponent component) {
        this.component = component;
        // The third argument wraps the image loader provider in PaymentScreenProvider and then
        // ProviderFactory; the fourth combines the application context and deep link providers in
        // a ContextServiceFactory.
        memberInjector = new PostalAddressViewModelFactory(component.interceptorProvider, component.configProvider, new ProviderFactory(new PaymentScreenProvider(component.imageLoaderProvider)), new ContextServiceFactory(component.applicationContextProvider, component.deepLinkProvider));
    }

    @Override
    public void inject(Object instance) {
        // Any other argument type throws ClassCastException here.
        PostalAddressFragment f = (PostalAddressFragment) instance;
        f.androidInjector = component.createInjectorMap();
        f.viewModelFactory = new InjectorFactory(Collections.<Class<?>, javax.inject.Provider<?>>singletonMap(PostalAddressViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();

    }
}
