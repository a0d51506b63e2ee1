/*
 * Adapts the held TriangleAppComponent to the Provider interface, typed as Object, so that an
 * OtpVerificationSubcomponentFactory is created on demand.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link OtpVerificationSubcomponentFactory} on each call.
 */
@Instrumented
public final class OtpVerificationFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public OtpVerificationFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // The factory receives component.component, the component's nested field, rather than this
        // TriangleAppComponent.
        return new OtpVerificationSubcomponentFactory(component.component);
    }
}
