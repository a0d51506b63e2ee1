/*
 * Injects an EmailConsentFragment. The constructor builds one ScreenModelFactory from four
 * component providers, and inject exposes it through a fresh InjectorFactory over a one-entry map
 * keyed by ScreenViewModel. inject also sets both injector fields and the analytics event bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.registration.email_consent.EmailConsentFragment;
import app.connectivity.InjectorFactory;
import dralavex.ScreenModelFactory;
import dralavex.ScreenViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class EmailConsentInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final ScreenModelFactory presenter;

    public EmailConsentInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // The four providers are passed positionally and must follow ScreenModelFactory's
        // constructor order; the instance is shared by all inject calls.
        this.presenter = new ScreenModelFactory(appComponent.interceptorProvider, appComponent.configProvider, appComponent.storeRepositoryProvider, appComponent.sharedPrefsProvider);
    }

    /**
     * obj must be an EmailConsentFragment, or the first cast throws ClassCastException.
     */
    @Override
    public final void inject(Object obj) {
        ((EmailConsentFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        Map singletonMap = Collections.singletonMap(ScreenViewModel.class, this.presenter);
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((EmailConsentFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((EmailConsentFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((EmailConsentFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
    }
}
