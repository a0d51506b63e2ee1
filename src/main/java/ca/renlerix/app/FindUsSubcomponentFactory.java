package ca.renlerix.app;

import ca.renlerix.retail.account.find_us.FindUsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Hands out a new FindUsInjector per call. The injector is not reused.
 */
@Instrumented
public final class FindUsSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public FindUsSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // Wrong types throw ClassCastException, but a null instance passes.
        final FindUsFragment target = (FindUsFragment) instance;
        final AppComponent component = this.component;
        return new FindUsInjector(component);
    }
}
