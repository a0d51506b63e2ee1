/*
 * Each create call yields a new NorteToCreateLoginFragmentInjector that shares this factory's
 * TriangleAppComponent. No injector is cached between calls.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NorteToCreateLoginFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public NorteToCreateLoginFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast makes any argument other than a NorteToCreateLoginFragment throw
        // ClassCastException.
        NorteToCreateLoginFragment fragment = (NorteToCreateLoginFragment) instance;
        return new NorteToCreateLoginFragmentInjector(appComponent);
    }
}
