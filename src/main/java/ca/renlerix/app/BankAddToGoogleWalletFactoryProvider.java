/*
 * Wraps a TriangleAppComponent as a javax.inject.Provider, so a
 * BankAddToGoogleWalletSubcomponentFactory is only built when get is called.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link BankAddToGoogleWalletSubcomponentFactory} on each call.
 */
@Instrumented
public final class BankAddToGoogleWalletFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public BankAddToGoogleWalletFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Passes the component's own component field, not the TriangleAppComponent itself, to the
        // new factory.
        return new BankAddToGoogleWalletSubcomponentFactory(component.component);
    }
}
