/*
 * Fills an AuthorizationActivity's fields directly from the shared component's providers. Unlike
 * the fragment injectors in this package, it builds no view-model map and keeps no state beyond
 * the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AuthorizationActivitySubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public AuthorizationActivitySubcomponent(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object arg) {
        // Any argument other than an AuthorizationActivity throws ClassCastException here, before
        // any of the five fields is written.
        AuthorizationActivity fragment = (AuthorizationActivity) arg;
        fragment.androidInjector = component.createInjectorMap();
        fragment.viewModelFactory = component.interceptorProvider.get();
        fragment.accountRepository = component.accountRepositoryProvider.get();
        fragment.featureFlags = component.userPreferencesProvider.get();
        fragment.adobeAnalytics = component.adobeAnalyticsProvider.get();
    }
}
