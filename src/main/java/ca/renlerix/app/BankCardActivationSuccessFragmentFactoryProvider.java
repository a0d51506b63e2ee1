package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Builds a fresh BankCardActivationSuccessFragmentFactory from component.component on every get().
 * None is kept.
 */
@Instrumented
public final class BankCardActivationSuccessFragmentFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public BankCardActivationSuccessFragmentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new BankCardActivationSuccessFragmentFactory(component.component);
    }
}
