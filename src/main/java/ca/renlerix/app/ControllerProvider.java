/*
 * A javax.inject Provider that builds a new Controller2 from the component's inner component field
 * on every get call and caches nothing.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ControllerProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public ControllerProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new Controller2(component.component);
    }
}
