/*
 * Keeps a TriangleAppComponent and turns it into a ViewStatementSubcomponentFactory whenever get
 * is invoked.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link ViewStatementSubcomponentFactory} on each call.
 */
@Instrumented
public final class ViewStatementFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public ViewStatementFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Passes the nested component field, not the held TriangleAppComponent, and returns the
        // factory typed as Object.
        return new ViewStatementSubcomponentFactory(component.component);
    }
}
