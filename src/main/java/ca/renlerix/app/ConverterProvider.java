/*
 * A javax.inject Provider whose get builds a fresh Router2 from the component's inner component
 * field each time, with no caching.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ConverterProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public ConverterProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new Router2(component.component);
    }
}
