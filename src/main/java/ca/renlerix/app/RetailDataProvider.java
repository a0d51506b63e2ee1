/*
 * Supplies, on each get(), a new PrivacyPolicySubcomponentFactory over the app component's
 * component field, with no caching between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RetailDataProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public RetailDataProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new PrivacyPolicySubcomponentFactory(this.appComponent.component);
    }
}
