/*
 * Holds a TriangleAppComponent and builds a BankSignInFragmentFactory from it only when get runs.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link BankSignInFragmentFactory} on each call.
 */
@Instrumented
public final class BankSignInFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public BankSignInFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Hands the nested component field onward; callers receive the factory typed only as
        // Object.
        return new BankSignInFragmentFactory(component.component);
    }
}
