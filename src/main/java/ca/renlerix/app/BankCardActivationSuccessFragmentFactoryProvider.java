/*
 * Creates a new BankCardActivationSuccessFragmentFactory on every get() call.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class BankCardActivationSuccessFragmentFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public BankCardActivationSuccessFragmentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Passes the component field of the held TriangleAppComponent, not the
        // TriangleAppComponent itself, and caches nothing between calls.
        return new BankCardActivationSuccessFragmentFactory(component.component);
    }
}
