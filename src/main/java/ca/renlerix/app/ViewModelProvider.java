/*
 * A javax.inject Provider whose get constructs a new Presenter2 from the component's inner
 * component field on every call, with nothing cached.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ViewModelProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public ViewModelProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new Presenter2(component.component);
    }
}
