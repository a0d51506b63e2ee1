/*
 * Defers building an EnrolSubcomponentFactory until get is called, using the TriangleAppComponent
 * held from construction.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link EnrolSubcomponentFactory} on each call.
 */
@Instrumented
public final class EnrolFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public EnrolFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Uses the nested component field of the held component.
        return new EnrolSubcomponentFactory(component.component);
    }
}
