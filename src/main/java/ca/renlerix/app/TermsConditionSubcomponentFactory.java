package ca.renlerix.app;

import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Returns a fresh TermsConditionMembersInjector on every create call.
 */
@Instrumented
public final class TermsConditionSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public TermsConditionSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public FragmentInjector create(Object obj) {
        // Other types throw ClassCastException here; the fragment is not passed to the injector.
        TermsConditionFragment termsConditionFragment = (TermsConditionFragment) obj;
        return new TermsConditionMembersInjector(component);
    }
}
