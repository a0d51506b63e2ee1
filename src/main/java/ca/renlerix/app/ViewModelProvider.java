package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import providers.Provider2;

@Instrumented
public final class ViewModelProvider implements Provider2<Object> {

    public final TriangleAppComponent component;

    public ViewModelProvider(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Every get() call constructs a new instance from component.component; none is cached.
     */
    @Override
    public final Object get() {
        return new Presenter2(component.component);
    }
}
