package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ContactInfoServiceProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public ContactInfoServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call creates a new ContactInformationFragmentSubcomponentFactory, so callers never share an instance.
     */
    @Override
    public final Object get() {
        return new ContactInformationFragmentSubcomponentFactory(component.component);
    }
}
