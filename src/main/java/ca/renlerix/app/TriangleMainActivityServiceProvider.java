/*
 * Builds a separate TriangleMainActivityFactory on every get() from the nested component field of
 * the TriangleAppComponent fixed at construction; nothing is cached between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class TriangleMainActivityServiceProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public TriangleMainActivityServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TriangleMainActivityFactory(component.component);
    }
}
