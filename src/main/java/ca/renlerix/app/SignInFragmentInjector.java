/*
 * Injects a SignInFragment. The constructor wraps applicationContextProvider in a
 * CryptoManagerProvider and passes it, in a call of fourteen arguments, to one
 * SignInDependenciesFactory. That factory is reused for every fragment this injector fills. inject
 * maps SignInViewModel to that factory through a new InjectorFactory and sets androidInjector,
 * analyticsEventBus and childFragmentInjector from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.biometric.CryptoManagerProvider;
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import app.signin.ui.SignInDependenciesFactory;
import app.signin.ui.SignInViewModel;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class SignInFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final SignInDependenciesFactory membersInjector;

    public SignInFragmentInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // Built per injector, so each SignInFragmentInjector holds its own CryptoManagerProvider.
        CryptoManagerProvider cryptoManagerProvider = new CryptoManagerProvider(appComponent.applicationContextProvider);
        // The user preferences provider is passed twice on purpose.
        membersInjector = new SignInDependenciesFactory(appComponent.interceptorProvider, appComponent.configProvider,
                appComponent.accountRepositoryProvider, appComponent.sharedPrefsProvider,
                appComponent.featureFlagProvider, cryptoManagerProvider, appComponent.stringResourcesProvider,
                appComponent.userPreferencesProvider, appComponent.clockProvider, appComponent.userPreferencesProvider,
                appComponent.cookieManagerProvider, appComponent.geoLocationProvider,
                appComponent.crashReporterProvider, appComponent.deviceInfoProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Any argument that is not a SignInFragment fails with ClassCastException before any field
        // is set.
        SignInFragment fragment = (SignInFragment) instance;
        TriangleAppComponent appComponent = this.appComponent;
        fragment.androidInjector = appComponent.createInjectorMap();
        // The map has exactly one key and cannot be changed, so InjectorFactory is only given
        // SignInViewModel.
        Map viewModelProviders = Collections.singletonMap(SignInViewModel.class, membersInjector);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        // analyticsEventBus takes the value from configProvider, the same provider given to the
        // dependencies factory.
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
    }
}
