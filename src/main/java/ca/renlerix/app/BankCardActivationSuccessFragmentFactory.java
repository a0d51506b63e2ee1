/*
 * Creates the member injector for BankCardActivationSuccessFragment: create checks the instance's
 * type by casting it, then returns a fresh BankCardActivationSuccessFragmentInjector bound to the
 * stored component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.cardactivation.success.BankCardActivationSuccessFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankCardActivationSuccessFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public BankCardActivationSuccessFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // A wrong type fails here with ClassCastException before any injector is built.
        BankCardActivationSuccessFragment fragment = (BankCardActivationSuccessFragment) instance;
        return new BankCardActivationSuccessFragmentInjector(component);
    }
}
