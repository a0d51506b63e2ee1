/*
 * Creates a new CreateIdSubcomponentFactory on every get() call from the held
 * TriangleAppComponent's component field, caching nothing between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class CreateIdSubcomponentFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public CreateIdSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CreateIdSubcomponentFactory(component.component);
    }
}
