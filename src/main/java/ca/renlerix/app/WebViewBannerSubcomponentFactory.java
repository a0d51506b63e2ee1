package ca.renlerix.app;

import ca.renlerix.retail.webview.ctt.GalmeTixBannerFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Returns a new WebViewBannerFragmentInjector for each GalmeTixBannerFragment.
 */
@Instrumented
public final class WebViewBannerSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public WebViewBannerSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // Type check only: other types throw ClassCastException, and null passes.
        final GalmeTixBannerFragment target = (GalmeTixBannerFragment) instance;
        final AppComponent component = this.component;
        return new WebViewBannerFragmentInjector(component);
    }
}
