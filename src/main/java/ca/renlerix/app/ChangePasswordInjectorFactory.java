/*
 * Creates an injector for a ChangePasswordFragment; every create call builds a new
 * ChangePasswordInjector and therefore a new VerificationViewModel_Factory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.change_password.ChangePasswordFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A factory for instantiating a dependency injector for ChangePasswordFragment
 */
@Instrumented
public final class ChangePasswordInjectorFactory
        implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public ChangePasswordInjectorFactory(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // The cast rejects any other type with ClassCastException; the returned injector depends
        // only on the stored component.
        ChangePasswordFragment fragment = (ChangePasswordFragment) instance;
        return new ChangePasswordInjector(component);
    }
}
