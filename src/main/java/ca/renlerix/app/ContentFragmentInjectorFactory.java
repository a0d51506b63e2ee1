/*
 * Produces a ContentFragmentInjector2 for each WebViewFragment passed to create, all over the same
 * TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import account.webview.WebViewFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the {@link ContentFragmentInjector2} for a {@link WebViewFragment}.
 */
@Instrumented
public final class ContentFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public ContentFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Only the type is checked; the cast result is not passed on, so the injector is built the
        // same way whichever WebViewFragment arrives.
        final WebViewFragment webViewFragment = (WebViewFragment) object;
        return new ContentFragmentInjector2(this.component);
    }
}
