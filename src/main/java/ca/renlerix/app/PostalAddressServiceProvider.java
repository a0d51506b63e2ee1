package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

@Instrumented
public final class PostalAddressServiceProvider implements Provider2<Object> {

    public final TriangleAppComponent component;

    public PostalAddressServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new PostalAddressInjectorFactory. Nothing is cached.
     */
    @Override
    public final Object get() {
        return new PostalAddressInjectorFactory(component.component);
    }
}
