/*
 * Each get returns a fresh PtpPaymentArrangementSubcomponentFactory, typed as Object. Its argument
 * is the stored app component's component field, read anew on every call.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComponentObjectProvider3 implements Provider<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider3(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new PtpPaymentArrangementSubcomponentFactory(component.component);
    }
}
