/*
 * Builds a VerificationErrorFragmentInjectorFactory, when get is called, from the
 * TriangleAppComponent stored at construction.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link VerificationErrorFragmentInjectorFactory} on each call.
 */
@Instrumented
public final class VerificationErrorFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public VerificationErrorFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // The factory gets component.component, so the injectors it creates work with that nested
        // component rather than with this one.
        return new VerificationErrorFragmentInjectorFactory(component.component);
    }
}
