/*
 * Injects a CtcWebViewFragment. The constructor builds one ViewModelFactory from the component's
 * connectivity provider. Each inject() call fills the fragment's injector, view-model factory,
 * analytics and child-injector fields from the component, then sets a fixed service client name.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.common.presentation.webview.CtcWebViewFragment;
import ca.renlerix.retail.common.presentation.webview.CtcWebViewViewModel;
import ca.renlerix.retail.common.presentation.webview.ViewModelFactory;

import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class CtcWebViewFragmentInjector implements AndroidInjector {

    // fields
    public final TriangleAppComponent component;

    public final ViewModelFactory webViewInjector;

    public CtcWebViewFragmentInjector(TriangleAppComponent component) {
        this.component = component;

        // Created once per injector, so all fragments injected by this instance share it.
        webViewInjector = new ViewModelFactory(component.connectivityProvider);
    }

    @Override
    public final void inject(Object object) {
        CtcWebViewFragment fragment = (CtcWebViewFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // The only map entry is keyed by CtcWebViewViewModel.class.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(CtcWebViewViewModel.class, webViewInjector));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // A fixed literal, the same on every injection and not taken from the component.
        fragment.serviceClientName = "triangle/app";

    }
}
