/*
 * Each get() call builds and returns a new TriangleIdCreatedFactory, and caches nothing between
 * calls.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleIdCreatedFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public TriangleIdCreatedFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // component.component must be a TriangleAppComponent here, since
        // TriangleIdCreatedFactory's constructor takes one.
        return new TriangleIdCreatedFactory(component.component);
    }
}
