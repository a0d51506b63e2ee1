package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankNotifyMeInjectorFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent appComponent;

    public BankNotifyMeInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * create() ignores its argument and returns a new BankNotifyMeAlertSettingsInjector on each
     * call.
     */
    @Override
    public final hk.a_2 create(Object obj) {
        return new BankNotifyMeAlertSettingsInjector(this.appComponent);
    }
}
