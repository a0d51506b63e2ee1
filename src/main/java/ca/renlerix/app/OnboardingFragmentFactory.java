package ca.renlerix.app;

import ca.renlerix.retail.onboarding.OnboardingFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OnboardingFragmentFactory implements FragmentInjector.SubcomponentFactory {
    public final TriangleAppComponent component;

    public OnboardingFragmentFactory(TriangleAppComponent component) {this.component = component;}

    /**
     * The cast rejects other types with ClassCastException. Each call returns a new
     * OnboardingInjector built only from the component.
     */
    @Override
    public final FragmentInjector create(Object object) {
        OnboardingFragment fragment = (OnboardingFragment) object;
        return new OnboardingInjector(component);
    }

}
