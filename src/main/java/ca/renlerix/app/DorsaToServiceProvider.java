package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class DorsaToServiceProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public DorsaToServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new DorsaToSubcomponentFactory. Instances are not shared between
     * callers.
     */
    @Override
    public final Object get() {
        return new DorsaToSubcomponentFactory(component.component);
    }
}
