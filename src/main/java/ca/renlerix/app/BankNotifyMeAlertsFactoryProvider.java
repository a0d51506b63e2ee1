package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each call to get() returns a new subcomponent factory bound to appComponent.component. Nothing
 * is cached.
 */
@Instrumented
public final class BankNotifyMeAlertsFactoryProvider implements jk.e_2<Object> {
    public final AppComponent appComponent;

    public BankNotifyMeAlertsFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new BankNotifyMeAlertsSubcomponentFactory(appComponent.component);
    }
}
