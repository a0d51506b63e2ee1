/*
 * Returns a new BiometricPromptInjector bound to the held TriangleAppComponent on each create
 * call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import auth.biometric.BiometricPromptFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BiometricPromptSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public BiometricPromptSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast only checks the type and throws ClassCastException for other objects; the
        // injector is built from the component alone.
        final BiometricPromptFragment target = (BiometricPromptFragment) instance;
        final TriangleAppComponent component = this.component;
        return new BiometricPromptInjector(component);
    }
}
