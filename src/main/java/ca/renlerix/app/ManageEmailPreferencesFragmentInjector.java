/*
 * Supplies a ManageEmailPreferencesFragment with its dependencies. The constructor builds one
 * ManageEmailPreferencesModule from the interceptor, config, survey and benefits providers plus a
 * new ContextProvider. inject then maps ManageEmailPreferencesViewModel to that module in a new
 * InjectorFactory and fills the remaining fields from the component. Because the module outlives
 * single inject calls, every fragment this injector fills draws on the same module object.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment;
import app.emailpreferences.ManageEmailPreferencesModule;
import app.emailpreferences.ManageEmailPreferencesViewModel;
import auth.stepup.ContextProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

@Instrumented
public final class ManageEmailPreferencesFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final ManageEmailPreferencesModule module;

    public ManageEmailPreferencesFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // ContextProvider wraps imageLoaderProvider; RenteDorFragmentInjector2 builds a
        // separate ContextProvider over the same source.
        module = new ManageEmailPreferencesModule(component.interceptorProvider, component.configProvider, component.surveyProvider, component.benefitsProvider, new ContextProvider(triangleAppComponent.imageLoaderProvider));
    }

    @Override
    public void inject(Object obj) {
        ManageEmailPreferencesFragment manageEmailPreferencesFragment = (ManageEmailPreferencesFragment) obj;
        manageEmailPreferencesFragment.androidInjector = component.createInjectorMap();
        manageEmailPreferencesFragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(ManageEmailPreferencesViewModel.class,
                module));
        // configProvider.get() runs on each inject, not at construction.
        manageEmailPreferencesFragment.analyticsEventBus = component.configProvider.get();
        manageEmailPreferencesFragment.childFragmentInjector = component.createInjectorMap();
    }
}
