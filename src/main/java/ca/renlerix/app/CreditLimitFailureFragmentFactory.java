/*
 * Hands out the injector for CreditLimitFailureFragment. create casts the instance, so a wrong
 * type fails with ClassCastException, and then returns a new CreditLimitFailureFragmentInjector,
 * which builds its own view-model factory in its constructor.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.card.transactions.manage_card.CreditLimitFailureFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CreditLimitFailureFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public CreditLimitFailureFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        CreditLimitFailureFragment fragment = (CreditLimitFailureFragment) instance;
        return new CreditLimitFailureFragmentInjector(component);
    }
}
