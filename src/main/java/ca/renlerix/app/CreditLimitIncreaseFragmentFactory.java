/*
 * Provides the injector for CreditLimitIncreaseFragment. create confirms the type by casting,
 * throwing ClassCastException on a mismatch, and returns a new CreditLimitIncreaseInjector that
 * shares this factory's component; the fragment itself is not passed on.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CreditLimitIncreaseFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public CreditLimitIncreaseFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        CreditLimitIncreaseFragment fragment = (CreditLimitIncreaseFragment) instance;
        return new CreditLimitIncreaseInjector(component);
    }
}
