/*
 * Injects a BiometricPromptFragment with two values from the TriangleAppComponent, the result of
 * createInjectorMap and the component's application, without any view-model factory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import auth.biometric.BiometricPromptFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BiometricPromptInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public BiometricPromptInjector(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException if the instance is not a BiometricPromptFragment.
        final BiometricPromptFragment target = (BiometricPromptFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        target.application = component.application;
    }
}
