package ca.renlerix.app;

import auth.biometric.BiometricPromptFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Sets only androidInjector and application. No view model factory or child injector is assigned.
 */
@Instrumented
public final class BiometricPromptInjector implements FragmentInjector {
    public final AppComponent component;

    public BiometricPromptInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Wrong types throw ClassCastException before either field is set.
        final BiometricPromptFragment target = (BiometricPromptFragment) instance;
        final AppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        target.application = component.application;
    }
}
