package ca.renlerix.app;

import providers.Provider2;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() call builds a new FragmentSubcomponentFactory from component.component. Nothing is
 * cached.
 */
@Instrumented
public final class FragmentSubcomponentFactoryProvider implements Provider2<Object> {
    public final TriangleAppComponent component;

    public FragmentSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new FragmentSubcomponentFactory(component.component);
    }
}
