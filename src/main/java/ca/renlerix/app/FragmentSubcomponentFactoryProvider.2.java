package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() call builds a new FragmentSubcomponentFactory from component.component. Nothing is
 * cached.
 */
@Instrumented
public final class FragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public FragmentSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new FragmentSubcomponentFactory(component.component);
    }
}
