/*
 * Each get() call builds and returns a new LandingFragmentInjectorFactory from component.component
 * of the stored TriangleAppComponent, and keeps nothing between calls.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CacheServiceProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public CacheServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LandingFragmentInjectorFactory(component.component);
    }
}
