/*
 * Defers creating a BankTfaVerificationFragmentFactory until get is called, using the
 * TriangleAppComponent stored by the constructor.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link BankTfaVerificationFragmentFactory} on each call.
 */
@Instrumented
public final class BankTfaVerificationFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public BankTfaVerificationFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Uses the held component's nested component field, not the held component itself.
        return new BankTfaVerificationFragmentFactory(component.component);
    }
}
