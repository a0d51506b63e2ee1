/*
 * Returns, as an Object, a new ChangePasswordInjectorFactory on each get. The argument is the
 * component field of the app component passed at construction, read per call.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComponentObjectProvider5 implements Provider<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider5(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new ChangePasswordInjectorFactory(component.component);
    }
}
