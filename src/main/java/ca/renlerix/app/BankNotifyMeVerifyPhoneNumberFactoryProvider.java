package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each call to get() returns a new subcomponent factory bound to appComponent.component. No
 * instance is shared.
 */
@Instrumented
public final class BankNotifyMeVerifyPhoneNumberFactoryProvider implements jk.e_2<Object> {
    public final AppComponent appComponent;

    public BankNotifyMeVerifyPhoneNumberFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new BankNotifyMeVerifyPhoneNumberSubcomponentFactory(appComponent.component);
    }
}
