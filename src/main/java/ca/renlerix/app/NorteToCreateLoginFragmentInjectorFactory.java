package ca.renlerix.app;

import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NorteToCreateLoginFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public NorteToCreateLoginFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. A new
        // injector is built on every call to create.
        NorteToCreateLoginFragment fragment = (NorteToCreateLoginFragment) instance;
        return new NorteToCreateLoginFragmentInjector(appComponent);
    }
}
