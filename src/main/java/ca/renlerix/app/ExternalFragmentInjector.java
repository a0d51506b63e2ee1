package ca.renlerix.app;

import viewmodel.HighInjectorFactory;
import app.webregistration.RegistrationWebFragment;
import app.webregistration.RegistrationWebViewModel;
import app.webregistration.RegistrationWebViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects a RegistrationWebFragment. Its view-model factory needs only the interceptor and config
 * providers.
 */
@Instrumented
public final class ExternalFragmentInjector implements hk.a_2 {
    public final AppComponent appComponent;
    public final RegistrationWebViewModelFactory membersInjector;

    public ExternalFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
        membersInjector = new RegistrationWebViewModelFactory(appComponent.interceptorProvider,
                appComponent.configProvider);
    }

    @Override
    public final void a(Object instance) {
        RegistrationWebFragment fragment = (RegistrationWebFragment) instance;
        AppComponent appComponent = this.appComponent;
        fragment.fragmentInjector = appComponent.createInjectorMap();
        // Only RegistrationWebViewModel is mapped. The map is immutable and holds one entry.
        Map viewModelProviders = Collections.singletonMap(RegistrationWebViewModel.class, membersInjector);
        fragment.viewModelFactory = new HighInjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
    }
}
