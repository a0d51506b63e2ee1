/*
 * get returns a new TermsConditionSubcomponentFactory, spelled with singular Condition, built from
 * the component's component field; each call makes a fresh instance.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TermsConditionsSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent component;

    public TermsConditionsSubcomponentFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TermsConditionSubcomponentFactory(component.component);
    }
}
