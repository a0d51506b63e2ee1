/*
 * Each get call creates and returns a new OfferDetailFragmentInjectorFactory from the component's
 * component field; the provider keeps only its component reference between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OfferDetailSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent component;

    public OfferDetailSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new OfferDetailFragmentInjectorFactory(component.component);
    }
}
