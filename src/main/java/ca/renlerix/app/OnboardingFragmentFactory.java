/*
 * Creates an AndroidInjector for an OnboardingFragment: create() checks the argument's type, then
 * returns a new OnboardingInjector bound to the stored component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.onboarding.OnboardingFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OnboardingFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public OnboardingFragmentFactory(TriangleAppComponent component) {this.component = component;}

    @Override
    public final AndroidInjector create(Object object) {
        // The cast throws ClassCastException for any other type, so only an OnboardingFragment is
        // accepted.
        OnboardingFragment fragment = (OnboardingFragment) object;
        return new OnboardingInjector(component);
    }

}
