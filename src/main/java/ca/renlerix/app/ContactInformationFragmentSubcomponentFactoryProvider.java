package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Each get() builds a new ContactInformationFragmentSubcomponentFactory from component.component
 * rather than from this AppComponent.
 */
@Instrumented
public final class ContactInformationFragmentSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public ContactInformationFragmentSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ContactInformationFragmentSubcomponentFactory(component.component);
    }
}
