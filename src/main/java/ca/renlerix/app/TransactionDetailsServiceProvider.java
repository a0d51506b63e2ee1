/*
 * Gives out a new TransactionDetailsFragmentFactory per get(), built from the stored
 * TriangleAppComponent's nested component field; a null component makes get() throw
 * NullPointerException.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class TransactionDetailsServiceProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public TransactionDetailsServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TransactionDetailsFragmentFactory(component.component);
    }
}
