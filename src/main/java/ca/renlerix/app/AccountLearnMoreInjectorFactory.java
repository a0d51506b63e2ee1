/*
 * Creates the AndroidInjector for an AccountLearnMoreFragment; each create call returns a new
 * AccountLearnMoreInjector, so each one gets its own ConnectivityViewModelFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AccountLearnMoreInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public AccountLearnMoreInjectorFactory(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // The cast rejects any other type with ClassCastException; the new injector is built from
        // the component alone.
        AccountLearnMoreFragment fragment = (AccountLearnMoreFragment) instance;
        return new AccountLearnMoreInjector(component);
    }
}
