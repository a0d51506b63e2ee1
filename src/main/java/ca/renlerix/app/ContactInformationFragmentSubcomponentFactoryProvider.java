/*
 * Wraps a TriangleAppComponent as a javax.inject.Provider, so the factory is only built when get()
 * runs and is not kept afterwards.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Each get() builds a new ContactInformationFragmentSubcomponentFactory from component.component
 * rather than from this TriangleAppComponent.
 */
@Instrumented
public final class ContactInformationFragmentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Held only to reach its own component field in get().
     */
    public final TriangleAppComponent component;

    public ContactInformationFragmentSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ContactInformationFragmentSubcomponentFactory(component.component);
    }
}
