/*
 * Returns a new ReviewPtpArrangementFragmentFactory on every get() call, built from the
 * component's nested component field rather than from the component itself.
 */
package ca.renlerix.app;

import javax.inject.Provider;

/**
 * Provides the ReviewPtpArrangementFragmentFactory
 */
public final class TertiaryModelProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public TertiaryModelProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ReviewPtpArrangementFragmentFactory(component.component);
    }
}
