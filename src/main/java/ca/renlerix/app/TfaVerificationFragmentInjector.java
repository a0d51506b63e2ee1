/*
 * Fills a TfaVerificationFragment. The constructor builds a CryptoManagerProvider over the
 * application context, then one SignInDependenciesFactory from it and many component providers.
 * Each inject call wraps that factory in an InjectorFactory keyed by SignInViewModel and sets the
 * remaining fields from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.biometric.CryptoManagerProvider;
import ca.renlerix.retail.authorization.tfa_verification.TfaVerificationFragment;
import app.signin.ui.SignInDependenciesFactory;
import app.signin.ui.SignInViewModel;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class TfaVerificationFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public final SignInDependenciesFactory membersInjector;

    public TfaVerificationFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Built before the factory below, which takes it as its sixth argument.
        CryptoManagerProvider cryptoManagerProvider = new CryptoManagerProvider(component.applicationContextProvider);
        // All arguments are positional; reordering any of them would hand the factory the wrong
        // provider, with no compile error where the types match.
        membersInjector = new SignInDependenciesFactory(component.interceptorProvider, component.configProvider, component.accountRepositoryProvider, component.sharedPrefsProvider, component.featureFlagProvider, cryptoManagerProvider, component.stringResourcesProvider, component.userPreferencesProvider, component.clockProvider, component.userPreferencesProvider, component.cookieManagerProvider, component.geoLocationProvider, component.crashReporterProvider, component.deviceInfoProvider);
    }

    @Override
    public final void inject(Object instance) {
        TfaVerificationFragment typedInstance = (TfaVerificationFragment) instance;
        typedInstance.androidInjector = component.createInjectorMap();
        // Only SignInViewModel is registered, in an immutable single-entry map.
        Map map = Collections.singletonMap(SignInViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }
}
