package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NorteToReviewSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public NorteToReviewSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        // The result is a NorteToReviewFragmentInjector; the cast only enforces the
        // argument type and throws ClassCastException for anything else.
        NorteToReviewAccountDetailsFragment reviewFragment = (NorteToReviewAccountDetailsFragment) fragment;
        return new NorteToReviewFragmentInjector(component);
    }
}
