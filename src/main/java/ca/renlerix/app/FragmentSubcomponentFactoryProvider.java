/*
 * On every get call, constructs a new FragmentSubcomponentFactory from the component's component
 * field and returns it as an Object; nothing is cached between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent component;

    public FragmentSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new FragmentSubcomponentFactory(component.component);
    }
}
