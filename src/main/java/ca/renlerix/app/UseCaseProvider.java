/*
 * A javax.inject Provider that builds a new UseCase2 over the component's inner component field
 * each time get is called.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class UseCaseProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public UseCaseProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new UseCase2(component.component);
    }
}
