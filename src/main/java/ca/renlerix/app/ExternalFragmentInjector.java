/*
 * Injects a RegistrationWebFragment using a WebViewModelProvider built once in the constructor
 * from only the interceptor and config providers. Each inject call sets androidInjector and
 * childFragmentInjector from separate createInjectorMap calls. It also wraps the shared provider
 * in a new InjectorFactory and sets analyticsEventBus from configProvider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.webregistration.RegistrationWebFragment;
import account.webview.WebViewModel;
import account.webview.WebViewModelProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class ExternalFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final WebViewModelProvider membersInjector;

    public ExternalFragmentInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // configProvider feeds both this provider and the fragment's analyticsEventBus field in
        // inject.
        membersInjector = new WebViewModelProvider(appComponent.interceptorProvider,
                appComponent.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        // A fragment of any other class fails here with ClassCastException.
        RegistrationWebFragment fragment = (RegistrationWebFragment) instance;
        TriangleAppComponent appComponent = this.appComponent;
        fragment.androidInjector = appComponent.createInjectorMap();
        // Only WebViewModel (the registration page's web view model) is mapped. The map is immutable and holds one entry.
        Map viewModelProviders = Collections.singletonMap(WebViewModel.class, membersInjector);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = appComponent.configProvider.get();
        fragment.childFragmentInjector = appComponent.createInjectorMap();
    }
}
