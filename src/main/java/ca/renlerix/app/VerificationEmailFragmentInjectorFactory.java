package ca.renlerix.app;

import ca.renlerix.retail.authorization.registration.verification_email.VerificationEmailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class VerificationEmailFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public VerificationEmailFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. The new
        // injector never receives the fragment.
        VerificationEmailFragment fragment = (VerificationEmailFragment) instance;
        return new VerificationEmailFragmentInjector(appComponent);
    }
}
