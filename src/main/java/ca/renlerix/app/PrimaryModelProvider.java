/*
 * Returns a new OffersFragmentInjectorFactory on every get() call, built from the component's
 * nested component field rather than from the component itself.
 */
package ca.renlerix.app;

import javax.inject.Provider;

/**
 * Provides the OffersFragmentInjectorFactory
 */
public final class PrimaryModelProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public PrimaryModelProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new OffersFragmentInjectorFactory(component.component);
    }
}
