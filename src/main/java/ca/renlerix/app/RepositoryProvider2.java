/*
 * A javax.inject Provider whose get builds a new Repository2 from the component's inner component
 * field on every call.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class RepositoryProvider2 implements Provider<Object> {

    public final TriangleAppComponent component;

    public RepositoryProvider2(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new Repository2(component.component);
    }
}
