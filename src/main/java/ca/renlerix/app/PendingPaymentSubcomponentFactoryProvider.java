package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Each get() creates a new PendingPaymentSubcomponentFactory from component.component. No instance
 * is reused.
 */
@Instrumented
public final class PendingPaymentSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public PendingPaymentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PendingPaymentSubcomponentFactory(component.component);
    }
}
