/*
 * Supplies, on each get(), a new ExternalBenefitsDetailFragmentFactory over the app component's
 * component field, with no caching between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SessionProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public SessionProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ExternalBenefitsDetailFragmentFactory(this.appComponent.component);
    }
}
