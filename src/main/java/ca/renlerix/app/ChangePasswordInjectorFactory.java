package ca.renlerix.app;

import ca.renlerix.retail.account.change_password.ChangePasswordFragment;
import inject.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A factory for instantiating a dependency injector for ChangePasswordFragment
 */
@Instrumented
public final class ChangePasswordInjectorFactory
        implements FragmentInjector.SubcomponentFactory {
    public final TriangleAppComponent component;

    public ChangePasswordInjectorFactory(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public FragmentInjector create(final Object instance) {
        // The cast only checks the type, and a mismatch throws ClassCastException. Each call
        // returns a new injector sharing this component.
        ChangePasswordFragment fragment = (ChangePasswordFragment) instance;
        return new ChangePasswordInjector(component);
    }
}
