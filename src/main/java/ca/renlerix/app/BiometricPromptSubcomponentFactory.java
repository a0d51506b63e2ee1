package ca.renlerix.app;

import auth.biometric.BiometricPromptFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Returns a new BiometricPromptInjector per BiometricPromptFragment.
 */
@Instrumented
public final class BiometricPromptSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public BiometricPromptSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // Wrong types throw ClassCastException, but a null instance passes the cast.
        final BiometricPromptFragment target = (BiometricPromptFragment) instance;
        final AppComponent component = this.component;
        return new BiometricPromptInjector(component);
    }
}
