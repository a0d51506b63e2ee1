/*
 * Each get() call returns a new EditEmailSubcomponentFactory built from the component field of the
 * held TriangleAppComponent, so no two calls share a factory.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class EditEmailSubcomponentFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public EditEmailSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new EditEmailSubcomponentFactory(component.component);
    }
}
