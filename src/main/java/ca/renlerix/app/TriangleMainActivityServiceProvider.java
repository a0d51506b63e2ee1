package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

@Instrumented
public final class TriangleMainActivityServiceProvider implements Provider2<Object> {

    public final TriangleAppComponent component;

    public TriangleMainActivityServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Every call creates a new TriangleMainActivityFactory from the nested component. Results are
     * never reused.
     */
    @Override
    public final Object get() {
        return new TriangleMainActivityFactory(component.component);
    }
}
