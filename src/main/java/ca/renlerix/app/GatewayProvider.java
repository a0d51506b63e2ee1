/*
 * A javax.inject Provider whose get returns a newly built ApiService over the component's inner
 * component field on every call.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class GatewayProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public GatewayProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ApiService(component.component);
    }
}
