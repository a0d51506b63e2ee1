package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import providers.Provider2;

/**
 * Provides a new {@link BankSignInFragmentFactory} on each call.
 */
@Instrumented
public final class BankSignInFactoryProvider implements Provider2<Object> {

    public final TriangleAppComponent component;

    public BankSignInFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Not cached: each call builds a new factory from component.component.
        return new BankSignInFragmentFactory(component.component);
    }
}
