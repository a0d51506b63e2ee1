/*
 * Returns a new NorteToTermsSubcomponentFactory on every get() call, built from the component's
 * nested component field rather than from the component itself.
 */
package ca.renlerix.app;

import javax.inject.Provider;

/**
 * Provides the NorteToTermsSubcomponentFactory
 */
public final class ModelFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public ModelFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new NorteToTermsSubcomponentFactory(component.component);
    }
}
