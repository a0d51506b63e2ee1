package ca.renlerix.app;

import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment;
import inject.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AccountLearnMoreInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public AccountLearnMoreInjectorFactory(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public FragmentInjector create(final Object instance) {
        // The fragment is never used, and a wrong type throws ClassCastException. Each call
        // returns a new injector.
        AccountLearnMoreFragment fragment = (AccountLearnMoreFragment) instance;
        return new AccountLearnMoreInjector(component);
    }
}
