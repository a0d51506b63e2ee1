/*
 * Creates the injector for a SignInFragment by constructing a SignInFragmentInjector from the
 * stored component on every create call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A factory for instantiating a dependency injector for SignInFragment
 * instances.
 */
@Instrumented
public final class SignInInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public SignInInjectorFactory(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast throws ClassCastException for any other type; the fragment is not passed to the
        // injector.
        SignInFragment fragment = (SignInFragment) instance;
        return new SignInFragmentInjector(component);
    }
}
