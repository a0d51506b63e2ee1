package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() call builds a new TalraTroRegisterCustomerInjectorFactory from
 * component.component. Nothing is cached.
 */
@Instrumented
public final class StorageServiceProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public StorageServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TalraTroRegisterCustomerInjectorFactory(component.component);
    }
}
