/*
 * Supplies RenteDorSubcomponentFactory objects for the stored TriangleAppComponent, which is fixed
 * at construction.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class RenteDorServiceProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public RenteDorServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call returns a new RenteDorSubcomponentFactory. Nothing is cached.
     */
    @Override
    public final Object get() {
        // Passes the component's nested component field, not the TriangleAppComponent itself; a
        // null component throws NullPointerException here.
        return new RenteDorSubcomponentFactory(component.component);
    }
}
