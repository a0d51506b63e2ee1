/*
 * Injects MultiCardEmailPreferencesFragment. The constructor builds one DependencyFactory from a
 * ProviderFactory wrapping imageLoaderProvider plus four component providers. Inject exposes it
 * through a method reference as the provider for GardaRelViewModel in a one-entry InjectorFactory,
 * then sets the injector maps and the event bus.
 */
package ca.renlerix.app;

import app.connectivity.InjectorFactory;
import app.gardarel.DependencyFactory;
import app.gardarel.GardaRelViewModel;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;

import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

import java.util.Collections;

import javax.inject.Provider;

/** Injects a MultiCardEmailPreferencesFragment: its GardaRelViewModel comes from DependencyFactory. */
@Instrumented
public final class MultiCardEmailPreferencesFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final DependencyFactory module;

    public MultiCardEmailPreferencesFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // component is assigned just above, so reading its providers here relies on that order.
        module = new DependencyFactory(new ProviderFactory(new PaymentScreenProvider(component.imageLoaderProvider)),
                component.interceptorProvider, component.configProvider, component.surveyProvider, component.benefitsProvider);
    }

    @Override
    public void inject(Object obj) {
        MultiCardEmailPreferencesFragment fragment = (MultiCardEmailPreferencesFragment) obj;
        fragment.androidInjector = component.createInjectorMap();
        // The method reference calls module.get() each time the factory is asked, so its result is
        // produced on demand rather than at inject time.
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(GardaRelViewModel.class, (Provider<Object>) module::get));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
