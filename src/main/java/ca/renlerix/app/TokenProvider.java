/*
 * Supplies, on each get(), a new OpaqueFragmentSubcomponentFactory2 over the app component's
 * component field, with no caching between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TokenProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public TokenProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new OpaqueFragmentSubcomponentFactory2(this.appComponent.component);
    }
}
