package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.digital_profile_tc.NorteToTermsAndConditionsPagerFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each create builds a new NorteToTermsFragmentInjector over the same app component.
 */
@Instrumented
public final class NorteToTermsSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public NorteToTermsSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        // Throws ClassCastException unless obj is a NorteToTermsAndConditionsPagerFragment;
        // the injector does not keep it.
        NorteToTermsAndConditionsPagerFragment termsAndConditionsPagerFragment = (NorteToTermsAndConditionsPagerFragment) obj;
        return new NorteToTermsFragmentInjector(component);
    }
}
