/*
 * A Provider typed as Object, so callers must cast what get returns. It keeps the app component
 * from construction and reads that component's component field on every get, not once.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() returns a new NorteToReviewSubcomponentFactory over component.component;
 * nothing is cached.
 */
@Instrumented
public final class ComponentObjectProvider1 implements Provider<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider1(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new NorteToReviewSubcomponentFactory(component.component);
    }
}
