/*
 * Supplies the injector for the authorization ResetPasswordFragment: create casts the instance,
 * failing with ClassCastException on other types, and returns a new ResetPasswordFragmentInjector
 * bound to the stored component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ResetPasswordFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public ResetPasswordFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ResetPasswordFragment fragment = (ResetPasswordFragment) instance;
        return new ResetPasswordFragmentInjector(component);
    }
}
