/*
 * Each get() constructs a new RequestSuppCardSuccessSubcomponentFactory from the nested component
 * field of the TriangleAppComponent passed in at construction, so callers never share one.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class RequestSuppCardSuccessServiceProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public RequestSuppCardSuccessServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new RequestSuppCardSuccessSubcomponentFactory(component.component);
    }
}
