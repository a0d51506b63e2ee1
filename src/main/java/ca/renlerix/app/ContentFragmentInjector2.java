/*
 * Fills the injectable fields of a WebViewFragment from the TriangleAppComponent. The
 * WebViewModelProvider delegate is created once, from the interceptor and config providers. Each
 * inject call wraps it in a new one-entry map and InjectorFactory keyed by WebViewModel.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import account.webview.WebViewFragment;
import account.webview.WebViewModel;
import account.webview.WebViewModelProvider;

import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link WebViewFragment}.
 */
@Instrumented
public final class ContentFragmentInjector2 implements AndroidInjector {

    public final WebViewModelProvider delegate;
    public final TriangleAppComponent component;

    public ContentFragmentInjector2(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new WebViewModelProvider(
                component.interceptorProvider, component.configProvider);
    }

    @Override
    public final void inject(Object object) {
        final WebViewFragment webViewFragment = (WebViewFragment) object;
        webViewFragment.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(WebViewModel.class, delegate);
        webViewFragment.viewModelFactory = new InjectorFactory(map);
        // Reads configProvider a second time: the delegate holds the provider itself, while this
        // field gets the value returned by get at injection time.
        webViewFragment.analyticsEventBus = component.configProvider.get();
        webViewFragment.childFragmentInjector = component.createInjectorMap();
    }
}
