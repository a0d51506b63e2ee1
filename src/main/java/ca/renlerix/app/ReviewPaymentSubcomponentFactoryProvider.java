package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Each get() creates a fresh ReviewPaymentSubcomponentFactory from component.component. No
 * instance is reused.
 */
@Instrumented
public final class ReviewPaymentSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public ReviewPaymentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ReviewPaymentSubcomponentFactory(component.component);
    }
}
