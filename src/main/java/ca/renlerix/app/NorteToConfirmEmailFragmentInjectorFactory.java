package ca.renlerix.app;

import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NorteToConfirmEmailFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public NorteToConfirmEmailFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. A new
        // injector, with its own dependency graph, is built on every call.
        NorteToConfirmEmailFragment fragment = (NorteToConfirmEmailFragment) instance;
        return new NorteToConfirmEmailFragmentInjector(appComponent);
    }
}
