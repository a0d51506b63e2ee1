/*
 * Returns a fresh PostalAddressInjectorFactory from every get(), constructed with the stored
 * TriangleAppComponent's nested component field; no instance is reused between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class PostalAddressServiceProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public PostalAddressServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PostalAddressInjectorFactory(component.component);
    }
}
