package ca.renlerix.app;

import account.webview.WebViewFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Creates the {@link ContentFragmentInjector2} for a {@link WebViewFragment}.
 */
@Instrumented
public final class ContentFragmentInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public ContentFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object object) {
        // The argument must be a WebViewFragment, otherwise ClassCastException. The injector built
        // is ContentFragmentInjector2, a new one per call.
        final WebViewFragment webViewFragment = (WebViewFragment) object;
        return new ContentFragmentInjector2(this.component);
    }
}
