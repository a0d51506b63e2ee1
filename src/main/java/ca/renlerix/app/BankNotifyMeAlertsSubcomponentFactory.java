/*
 * Turns a fragment into an injector by checking its type, then building a new
 * BankNotifyMeAlertsInjector from the component alone. The fragment itself is not passed on.
 */
package ca.renlerix.app;

import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

/** Each create call yields a fresh BankNotifyMeAlertsInjector. */
@Instrumented
public final class BankNotifyMeAlertsSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public BankNotifyMeAlertsSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        // The cast only checks the type: anything but a BankNotifyMeAlertsFragment throws
        // ClassCastException, and the variable is not used afterwards.
        BankNotifyMeAlertsFragment fragment = (BankNotifyMeAlertsFragment) obj;
        return new BankNotifyMeAlertsInjector(component);
    }
}
