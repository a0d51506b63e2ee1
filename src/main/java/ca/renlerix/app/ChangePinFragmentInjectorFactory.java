package ca.renlerix.app;

import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChangePinFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public ChangePinFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. The new
        // injector never receives the fragment.
        ChangePinFragment fragment = (ChangePinFragment) instance;
        return new ChangePinFragmentInjector(appComponent);
    }
}
