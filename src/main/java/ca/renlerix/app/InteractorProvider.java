/*
 * A javax.inject Provider that builds a new Interactor2 from the component's inner component field
 * each time get is called.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class InteractorProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public InteractorProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new Interactor2(component.component);
    }
}
