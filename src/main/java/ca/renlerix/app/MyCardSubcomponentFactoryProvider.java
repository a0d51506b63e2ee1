package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Returns a new MyCardSubcomponentFactory from component.component on each get(). Nothing is
 * cached.
 */
@Instrumented
public final class MyCardSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public MyCardSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MyCardSubcomponentFactory(component.component);
    }
}
