package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Each get() creates a fresh MakePaymentWebFragmentSubcomponentFactory from component.component.
 * None is reused.
 */
@Instrumented
public final class MakePaymentWebFragmentSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public MakePaymentWebFragmentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MakePaymentWebFragmentSubcomponentFactory(component.component);
    }
}
