package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the {@link NorteToEnrolFragmentInjector} for a {@link NorteToEnrolFragment}.
 */
@Instrumented
public final class NorteToEnrolFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public NorteToEnrolFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Used only as a type check: anything other than a NorteToEnrolFragment throws
        // ClassCastException.
        final NorteToEnrolFragment norteToEnrolFragment = (NorteToEnrolFragment) object;
        // A new injector per call. The fragment is not handed to it.
        return new NorteToEnrolFragmentInjector(this.component);
    }
}
