/*
 * Hands out a new CreditCardScanSubcomponentFactory per get, typed as Object. It is built from the
 * held app component's component field at the moment of the call.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComponentObjectProvider4 implements Provider<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider4(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new CreditCardScanSubcomponentFactory(component.component);
    }
}
