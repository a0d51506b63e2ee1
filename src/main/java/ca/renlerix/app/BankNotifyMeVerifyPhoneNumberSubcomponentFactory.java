/*
 * Checks that the object is a BankNotifyMeVerifyPhoneNumberFragment, then returns a new
 * BankNotifyMeVerifyPhoneNumberInjector over the stored component, so each call gets its own view
 * model provider.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/** Builds the injector of the notify-me verify-phone page (BankNotifyMeVerifyPhoneNumberFragment). */
@Instrumented
public final class BankNotifyMeVerifyPhoneNumberSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public BankNotifyMeVerifyPhoneNumberSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        BankNotifyMeVerifyPhoneNumberFragment fragment = (BankNotifyMeVerifyPhoneNumberFragment) instance;
        // Only the component is passed on, and the checked fragment is not kept.
        return new BankNotifyMeVerifyPhoneNumberInjector(component);
    }
}
