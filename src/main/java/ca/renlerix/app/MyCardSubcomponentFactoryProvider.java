/*
 * Each get() call builds a new MyCardSubcomponentFactory from the component field of the held
 * TriangleAppComponent, keeping no instance between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class MyCardSubcomponentFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public MyCardSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MyCardSubcomponentFactory(component.component);
    }
}
