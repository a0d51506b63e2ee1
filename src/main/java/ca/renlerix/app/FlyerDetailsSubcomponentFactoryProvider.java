/*
 * Creates a new FlyerDetailsSubcomponentFactory per get() call, passing the component field of the
 * held TriangleAppComponent instead of the TriangleAppComponent itself.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class FlyerDetailsSubcomponentFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public FlyerDetailsSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new FlyerDetailsSubcomponentFactory(component.component);
    }
}
