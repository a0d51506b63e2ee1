/*
 * Supplies a StepUpAuthFragmentInjector for each create call, sharing the TriangleAppComponent
 * passed to the constructor.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the {@link StepUpAuthFragmentInjector} for a {@link StepUpAuthFragment}.
 */
@Instrumented
public final class StepUpAuthFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public StepUpAuthFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // The cast enforces the argument type with ClassCastException; null is accepted, since the
        // injector is built from the component and never sees the fragment.
        final StepUpAuthFragment stepUpAuthFragment = (StepUpAuthFragment) object;
        return new StepUpAuthFragmentInjector(this.component);
    }
}
