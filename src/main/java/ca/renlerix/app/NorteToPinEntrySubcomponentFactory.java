/*
 * Each create call yields a new NorteToPinEntrySubcomponent over the shared component. The
 * argument is cast only to enforce its type, throwing ClassCastException for anything but a
 * NorteToPinEntryFragment, and is not handed to the result.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NorteToPinEntrySubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public NorteToPinEntrySubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        NorteToPinEntryFragment pinEntryFragment = (NorteToPinEntryFragment) fragment;
        return new NorteToPinEntrySubcomponent(component);
    }

}
