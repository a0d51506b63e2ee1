/*
 * A javax.inject.Provider whose get returns a new
 * BankNotifyMeCommunicationMethodSubcomponentFactory on each call, built from the held component's
 * component field.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankNotifyMeCommunicationMethodFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public BankNotifyMeCommunicationMethodFactoryProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // Because the field is read on every call, a later change to appComponent.component is
        // seen by the next get.
        return new BankNotifyMeCommunicationMethodSubcomponentFactory(appComponent.component);
    }
}
