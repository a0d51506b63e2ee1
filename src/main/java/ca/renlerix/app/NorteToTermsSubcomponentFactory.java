package ca.renlerix.app;

import ca.renlerix.bank.createdigitalprofile.enrol_step_five.digital_profile_tc.NorteToTermsAndConditionsPagerFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each create builds a new NorteToTermsFragmentInjector over the same app component.
 */
@Instrumented
public final class NorteToTermsSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public NorteToTermsSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public FragmentInjector create(Object obj) {
        // Throws ClassCastException unless obj is a NorteToTermsAndConditionsPagerFragment;
        // the injector does not keep it.
        NorteToTermsAndConditionsPagerFragment termsAndConditionsPagerFragment = (NorteToTermsAndConditionsPagerFragment) obj;
        return new NorteToTermsFragmentInjector(component);
    }
}
