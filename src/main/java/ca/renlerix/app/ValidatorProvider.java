/*
 * A javax.inject Provider whose get returns a freshly built Validator2 from the component's inner
 * component field on every call.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ValidatorProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public ValidatorProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new Validator2(component.component);
    }
}
