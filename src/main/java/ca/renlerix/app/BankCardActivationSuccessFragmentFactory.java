package ca.renlerix.app;

import ca.renlerix.bank.cardactivation.success.BankCardActivationSuccessFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankCardActivationSuccessFragmentFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent component;

    public BankCardActivationSuccessFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call returns a new injector, rebuilding its view-model factory; a wrong instance type
     * throws ClassCastException first.
     */
    @Override
    public final hk.a_2 create(Object instance) {
        BankCardActivationSuccessFragment fragment = (BankCardActivationSuccessFragment) instance;
        return new BankCardActivationSuccessFragmentInjector(component);
    }
}
