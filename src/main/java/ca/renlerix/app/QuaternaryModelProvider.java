/*
 * Returns a new ContactUsFragmentSubcomponentFactory on every get() call, built from the
 * component's nested component field rather than from the component itself.
 */
package ca.renlerix.app;

import javax.inject.Provider;

/**
 * Provides the ContactUsFragmentSubcomponentFactory
 */
public final class QuaternaryModelProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public QuaternaryModelProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ContactUsFragmentSubcomponentFactory(component.component);
    }
}
