/*
 * The constructor assembles one NotifyMeViewModelProvider from the component's interceptor and
 * config providers and from three wrappers around its image loader provider. inject then casts the
 * object and fills the fragment from the component and from an InjectorFactory whose map has
 * NotifyMeViewModel as its only key. Unlike the other notify-me injectors here, it passes the
 * clock provider's value through setVerificationStatus instead of assigning a field.
 */
package ca.renlerix.app;

import app.connectivity.InjectorFactory;
import app.di.providers.ContentFactoryProvider;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import app.network.callbacks.DependencyProvider;
import app.notifyme2.NotifyMeViewModel;
import app.notifyme2.NotifyMeViewModelProvider;

import auth.stepup.ContextProvider;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

import java.util.Collections;
import java.util.Map;

/** Injects a BankNotifyMeCommunicationMethodFragment; its view model provider is built once per injector. */
@Instrumented
public final class BankNotifyMeCommunicationMethodInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final NotifyMeViewModelProvider viewModelProvider;

    public BankNotifyMeCommunicationMethodInjector(TriangleAppComponent component) {
        this.component = component;
        // The gateway client feeds the alert service, the step-up client and the cardholder client.
        this.viewModelProvider = new NotifyMeViewModelProvider(component.interceptorProvider, component.configProvider,
                new ContentFactoryProvider(new DependencyProvider(component.imageLoaderProvider)),
                new ContextProvider(component.imageLoaderProvider),
                new ProviderFactory(new PaymentScreenProvider(component.imageLoaderProvider)));
    }

    @Override
    public final void inject(Object instance) {
        // A wrong type throws ClassCastException before a field is written.
        BankNotifyMeCommunicationMethodFragment fragment = (BankNotifyMeCommunicationMethodFragment) instance;
        fragment.androidInjector = component.createInjectorMap();
        // The raw Map lets the provider serve as the map value without a cast. The map is
        // immutable and holds one entry.
        Map viewModels = Collections.singletonMap(NotifyMeViewModel.class, viewModelProvider);
        fragment.viewModelFactory = new InjectorFactory(viewModels);
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // Runs last, after the injector maps and the factory are in place.
        fragment.setVerificationStatus(component.clockProvider.get());
    }
}
