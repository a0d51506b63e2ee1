/*
 * Fills the dependency fields of a NorteToAddEmailFragment. A NorteToViewModelProvider is built
 * once in the constructor from the interceptor and config providers and an
 * AccountSettingsViewModelFactory. It is the sole entry, under EmailViewModel.class, in the map
 * given to each fragment's new InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.di.account.AccountSettingsViewModelFactory;
import app.addemail.NorteToViewModelProvider;
import app.addemail.EmailViewModel;
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment;
import app.connectivity.InjectorFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * A dependency injector for NorteToAddEmailFragment
 */
@Instrumented
public final class NorteToAddEmailInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final NorteToViewModelProvider memberInjector;

    public NorteToAddEmailInjector(TriangleAppComponent component) {
        this.component = component;
        memberInjector = new NorteToViewModelProvider(component.interceptorProvider, component.configProvider, new AccountSettingsViewModelFactory(component.imageLoaderProvider, component.surveyProvider));
    }

    @Override
    public void inject(Object instance) {
        // A non-NorteToAddEmailFragment argument throws ClassCastException before any field is
        // set.
        NorteToAddEmailFragment f = (NorteToAddEmailFragment) instance;
        f.androidInjector = component.createInjectorMap();
        // The explicit type arguments fix the map as Class<?> to Provider<?>, which compiles only
        // because NorteToViewModelProvider is a Provider.
        f.viewModelFactory = new InjectorFactory(Collections.<Class<?>, javax.inject.Provider<?>>singletonMap(EmailViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();
    }
}
