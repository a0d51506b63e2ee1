/*
 * The constructor, run once per injector, wraps the component's providers into a single
 * ClientProviderFactory. Each inject call then fills a fragment's fields from the component and
 * from a fresh InjectorFactory whose only key is NotifyMeAlertsViewModel. Every call shares that
 * one provider.
 */
package ca.renlerix.app;

import app.connectivity.InjectorFactory;
import app.di.providers.ContentFactoryProvider;
import app.network.callbacks.DependencyProvider;
import app.notifyme.alerts.ClientProviderFactory;
import app.notifyme.alerts.NotifyMeAlertsViewModel;

import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

import java.util.Collections;

import javax.inject.Provider;

/** Injects a BankNotifyMeAlertsFragment: its view model gets the connectivity, the analytics bus and the alert service. */
@Instrumented
public final class BankNotifyMeAlertsInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final ClientProviderFactory viewModelProvider;

    public BankNotifyMeAlertsInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new ClientProviderFactory(component.interceptorProvider, component.configProvider,
                new ContentFactoryProvider(new DependencyProvider(component.imageLoaderProvider)));
    }

    @Override
    public void inject(Object obj) {
        // Any object of another type throws ClassCastException before a field is written.
        BankNotifyMeAlertsFragment fragment = (BankNotifyMeAlertsFragment) obj;
        fragment.androidInjector = component.createInjectorMap();
        // The cast to Provider<?> lets the factory sit as the map value. The immutable map holds
        // NotifyMeAlertsViewModel as its one key.
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(NotifyMeAlertsViewModel.class, (Provider<?>) viewModelProvider));
        fragment.analyticsEventBus = component.configProvider.get();
        // createInjectorMap is called again here rather than reusing the value given to
        // androidInjector.
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
