package ca.renlerix.app;

import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Creates the {@link StepUpAuthFragmentInjector} for a {@link StepUpAuthFragment}.
 */
@Instrumented
public final class StepUpAuthFragmentInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public StepUpAuthFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object object) {
        // Fails with ClassCastException on anything but a StepUpAuthFragment. The fragment is not
        // passed to the injector.
        final StepUpAuthFragment stepUpAuthFragment = (StepUpAuthFragment) object;
        // A new injector per call.
        return new StepUpAuthFragmentInjector(this.component);
    }
}
