package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Each get() returns a fresh FlyerDetailsSubcomponentFactory built from component.component, never
 * a cached one.
 */
@Instrumented
public final class FlyerDetailsSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public FlyerDetailsSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new FlyerDetailsSubcomponentFactory(component.component);
    }
}
