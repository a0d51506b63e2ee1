/*
 * Provides a new AproductsSubcomponentFactory from appComponent.component on every get call.
 * Nothing is cached, so two calls never return the same instance.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AproductsFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public AproductsFactoryProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // appComponent.component is read at call time, not captured at construction.
        return new AproductsSubcomponentFactory(appComponent.component);
    }
}
