/*
 * Creates a fresh ReviewPaymentSubcomponentFactory per get() call from the component field of the
 * held TriangleAppComponent, with no caching between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ReviewPaymentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Read only inside get().
     */
    public final TriangleAppComponent component;

    public ReviewPaymentSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ReviewPaymentSubcomponentFactory(component.component);
    }
}
