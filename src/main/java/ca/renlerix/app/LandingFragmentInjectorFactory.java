package ca.renlerix.app;

import ca.renlerix.retail.landing.LandingFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LandingFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public LandingFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. The fragment
        // is not passed on.
        LandingFragment fragment = (LandingFragment) instance;
        return new LandingFragmentInjector(appComponent);
    }
}
