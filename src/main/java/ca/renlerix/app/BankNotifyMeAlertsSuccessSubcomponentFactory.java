/*
 * Checks that the object is a BankNotifyMeAlertsSuccessFragment and returns a new injector built
 * from the stored component. Each call also builds a new view model factory, since the injector's
 * constructor does.
 */
package ca.renlerix.app;

import ca.renlerix.bank.notifyme.success.BankNotifyMeAlertsSuccessFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

/** Each create call yields a fresh BankNotifyMeAlertsSuccessInjector. */
@Instrumented
public final class BankNotifyMeAlertsSuccessSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public BankNotifyMeAlertsSuccessSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        // Kept only for its type check, so a wrong type throws ClassCastException.
        BankNotifyMeAlertsSuccessFragment fragment = (BankNotifyMeAlertsSuccessFragment) obj;
        return new BankNotifyMeAlertsSuccessInjector(component);
    }
}
