/*
 * On every create call, builds a new NorteToConfirmEmailFragmentInjector from the held
 * TriangleAppComponent. That injector then assembles its own presenter factory chain in its
 * constructor.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NorteToConfirmEmailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public NorteToConfirmEmailFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // An argument that is not a NorteToConfirmEmailFragment fails with ClassCastException
        // here.
        NorteToConfirmEmailFragment fragment = (NorteToConfirmEmailFragment) instance;
        return new NorteToConfirmEmailFragmentInjector(appComponent);
    }
}
