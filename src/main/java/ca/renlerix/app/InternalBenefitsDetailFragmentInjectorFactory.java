package ca.renlerix.app;

import ca.renlerix.retail.benefits.internal_benefits.InternalBenefitsDetailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class InternalBenefitsDetailFragmentInjectorFactory implements hk.a_2.a_3 {
    public final AppComponent appComponent;

    public InternalBenefitsDetailFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final hk.a_2 create(Object instance) {
        // The cast only checks the type and throws ClassCastException on a mismatch. Every call
        // builds a new injector and a new offers repository.
        InternalBenefitsDetailFragment fragment = (InternalBenefitsDetailFragment) instance;
        return new InternalBenefitsDetailFragmentInjector(appComponent);
    }
}
