/*
 * Supplies a fresh BaseFragmentSubcomponentFactory per get, typed as Object. It is constructed
 * from the component field of the app component stored at construction.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComponentObjectProvider7 implements Provider<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider7(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new BaseFragmentSubcomponentFactory(component.component);
    }
}
