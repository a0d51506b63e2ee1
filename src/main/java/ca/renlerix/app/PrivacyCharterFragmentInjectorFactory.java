package ca.renlerix.app;

import ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PrivacyCharterFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public PrivacyCharterFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. The new
        // injector never receives the fragment.
        PrivacyCharterFragment fragment = (PrivacyCharterFragment) instance;
        return new PrivacyCharterFragmentInjector(appComponent);
    }
}
