/*
 * Adapts the held TriangleAppComponent to the Provider interface, typed as Object, so that a
 * BankNotifyMeAlertsSuccessSubcomponentFactory is created on demand.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

/**
 * Provides a new {@link BankNotifyMeAlertsSuccessSubcomponentFactory} on each call.
 */
@Instrumented
public final class BankNotifyMeAlertsSuccessFactoryProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public BankNotifyMeAlertsSuccessFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // The factory is built from component.component, the nested field, rather than from the
        // held component itself.
        return new BankNotifyMeAlertsSuccessSubcomponentFactory(component.component);
    }
}
