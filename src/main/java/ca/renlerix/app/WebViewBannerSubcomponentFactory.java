/*
 * Binds GalmeTixBannerFragment instances to injectors built solely from the held
 * TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.webview.ctt.GalmeTixBannerFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Returns a new WebViewBannerFragmentInjector for each GalmeTixBannerFragment.
 */
@Instrumented
public final class WebViewBannerSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * Passed unchanged to every injector created.
     */
    public final TriangleAppComponent component;

    public WebViewBannerSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws ClassCastException for any other type; the fragment itself is not passed
        // to GalmeTixBannerFragmentInjector.
        final GalmeTixBannerFragment target = (GalmeTixBannerFragment) instance;
        final TriangleAppComponent component = this.component;
        return new GalmeTixBannerFragmentInjector(component);
    }
}
