/*
 * Lets a TriangleActionInjectorFactory be created on demand from the stored TriangleAppComponent.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link TriangleActionInjectorFactory} on each call.
 */
@Instrumented
public final class TriangleActionFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public TriangleActionFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each call builds from component.component, the held component's nested field, not from
        // the held component itself.
        return new TriangleActionInjectorFactory(component.component);
    }
}
