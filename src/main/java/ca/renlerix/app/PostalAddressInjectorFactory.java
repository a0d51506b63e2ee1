/*
 * Creates an injector for a PostalAddressFragment; every create call returns a new
 * PostalAddressInjector, which rebuilds the whole PostalAddressViewModelFactory chain.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.postal.address.PostalAddressFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A factory for instantiating a dependency injector for PostalAddressFragment
 * instances.
 */
@Instrumented
public final class PostalAddressInjectorFactory
        implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public PostalAddressInjectorFactory(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // The cast throws ClassCastException for any other type; the injector is built only from
        // the stored component.
        PostalAddressFragment fragment = (PostalAddressFragment) instance;
        return new PostalAddressInjector(component);
    }
}
