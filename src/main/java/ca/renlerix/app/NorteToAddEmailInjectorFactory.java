/*
 * Creates an injector for a NorteToAddEmailFragment; each create call returns a new
 * NorteToAddEmailInjector with its own NorteToViewModelProvider and
 * AccountSettingsViewModelFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A factory for instantiating a dependency injector for NorteToAddEmailFragment
 */
@Instrumented
public final class NorteToAddEmailInjectorFactory
        implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public NorteToAddEmailInjectorFactory(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // The cast throws ClassCastException for any other type; the injector is built only from
        // the stored component.
        NorteToAddEmailFragment fragment = (NorteToAddEmailFragment) instance;
        return new NorteToAddEmailInjector(component);
    }
}
