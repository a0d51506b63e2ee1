/*
 * Each get call returns a new PendingCardSubcomponentFactory built from appComponent.component, so
 * no two calls share an instance.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PendingCardFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public PendingCardFactoryProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // The component field is read when get runs.
        return new PendingCardSubcomponentFactory(appComponent.component);
    }
}
