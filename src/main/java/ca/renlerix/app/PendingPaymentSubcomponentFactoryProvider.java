/*
 * Creates a new PendingPaymentSubcomponentFactory on each get() call from the component field of
 * the held TriangleAppComponent, caching nothing.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class PendingPaymentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Read only inside get().
     */
    public final TriangleAppComponent component;

    public PendingPaymentSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PendingPaymentSubcomponentFactory(component.component);
    }
}
