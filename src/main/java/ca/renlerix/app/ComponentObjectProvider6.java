/*
 * Each get builds a new PtpPayNowFragmentSubcomponentFactory, returned as an Object. It takes the
 * held app component's component field, read at call time, and keeps no cached instance.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComponentObjectProvider6 implements Provider<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider6(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new PtpPayNowFragmentSubcomponentFactory(component.component);
    }
}
