/*
 * Returns a fresh MakePaymentWebFragmentSubcomponentFactory on each get() call, constructed from
 * the held TriangleAppComponent's component field; no instance is cached.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class MakePaymentWebFragmentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Read only inside get().
     */
    public final TriangleAppComponent component;

    public MakePaymentWebFragmentSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MakePaymentWebFragmentSubcomponentFactory(component.component);
    }
}
