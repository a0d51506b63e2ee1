/*
 * Each get() call builds and returns a new LinkCardSubcomponentFactory from component.component of
 * the stored TriangleAppComponent, and keeps nothing between calls.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SessionServiceProvider implements Provider<Object> {
    /**
     * The field is read on every get() call.
     */
    public final TriangleAppComponent component;

    public SessionServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LinkCardSubcomponentFactory(component.component);
    }
}
