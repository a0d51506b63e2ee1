/*
 * Each get() call builds and returns a new FindUsSubcomponentFactory from component.component of
 * the stored TriangleAppComponent, and caches nothing between calls.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FindUsSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * The field is read on every get() call.
     */
    public final TriangleAppComponent component;

    public FindUsSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new FindUsSubcomponentFactory(component.component);
    }
}
