/*
 * Returns, as a plain Object, a new DeleteAccountFragmentInjectorFactory on every get. It is built
 * from the held app component's component field, read when get runs.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComponentObjectProvider8 implements Provider<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider8(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new DeleteAccountFragmentInjectorFactory(component.component);
    }
}
