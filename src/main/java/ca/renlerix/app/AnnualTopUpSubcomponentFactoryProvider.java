/*
 * Each get() call builds and returns a new AnnualTopUpSubcomponentFactory from component.component
 * of the stored TriangleAppComponent, and caches nothing between calls.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AnnualTopUpSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * The field is read on every get() call, not captured early.
     */
    public final TriangleAppComponent component;

    public AnnualTopUpSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AnnualTopUpSubcomponentFactory(component.component);
    }
}
