/*
 * Supplies an EmailConsentFragmentFactory built from the TriangleAppComponent given at
 * construction. Unlike the sibling providers that pass component.component, this one passes the
 * TriangleAppComponent itself.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Provides a new EmailConsentFragmentFactory on each call.
 */
@Instrumented
public final class EmailConsentFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public EmailConsentFactoryProvider(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new EmailConsentFragmentFactory(component);
    }
}
