package ca.renlerix.app;

import ca.renlerix.bank.employment_info.pin_change.ChangePinSuccessScreen;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChangePinSuccessScreenInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public ChangePinSuccessScreenInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast requires a ChangePinSuccessScreen, and any other type throws
        // ClassCastException. The screen is not passed on.
        ChangePinSuccessScreen screen = (ChangePinSuccessScreen) instance;
        return new ChangePinSuccessScreenInjector(appComponent);
    }
}
