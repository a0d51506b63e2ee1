package ca.renlerix.app;

import talratro.benefits.BenefitsFragment2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BenefitsFragment2InjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public BenefitsFragment2InjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. The fragment
        // is not passed on.
        BenefitsFragment2 fragment = (BenefitsFragment2) instance;
        return new BenefitsFragment2Injector(appComponent);
    }
}
