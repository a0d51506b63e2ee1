package ca.renlerix.app;

import provider.Provider2;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() returns a new CreditCardScanSubcomponentFactory over component.component; nothing is
 * cached.
 */
@Instrumented
public final class ComponentObjectProvider4 implements Provider2<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider4(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new CreditCardScanSubcomponentFactory(component.component);
    }
}
