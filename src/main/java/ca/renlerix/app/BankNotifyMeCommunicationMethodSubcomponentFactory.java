/*
 * Checks the object's type, then builds a new BankNotifyMeCommunicationMethodInjector from the
 * stored component on each call, and with it a new view model provider.
 */
package ca.renlerix.app;

import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

/** Builds the injector of the notify-me communication page (BankNotifyMeCommunicationMethodFragment). */
@Instrumented
public final class BankNotifyMeCommunicationMethodSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public BankNotifyMeCommunicationMethodSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        BankNotifyMeCommunicationMethodFragment fragment = (BankNotifyMeCommunicationMethodFragment) instance;
        // The fragment is only type-checked here, because the injector takes the component alone.
        return new BankNotifyMeCommunicationMethodInjector(component);
    }
}
