/*
 * Supplies, as a plain Object, a new AccountSettingsFragmentInjectorFactory on each get. It is
 * built from the held app component's component field at call time, and no instance is reused.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComponentObjectProvider2 implements Provider<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider2(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new AccountSettingsFragmentInjectorFactory(component.component);
    }
}
