/*
 * Holds a TriangleAppComponent and builds a TermsConditionSubcomponentFactory from it only on
 * demand, through get.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link TermsConditionSubcomponentFactory} on each call.
 */
@Instrumented
public final class TermsConditionFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public TermsConditionFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Hands the nested component field onward; the returned value is typed only as Object.
        return new TermsConditionSubcomponentFactory(component.component);
    }
}
