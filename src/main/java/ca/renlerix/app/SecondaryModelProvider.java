/*
 * Returns a new GenericSubcomponentFactory on every get() call, built from the component's nested
 * component field rather than from the component itself.
 */
package ca.renlerix.app;

import javax.inject.Provider;

/**
 * Provides the GenericSubcomponentFactory
 */
public final class SecondaryModelProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public SecondaryModelProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new GenericSubcomponentFactory(component.component);
    }
}
