package ca.renlerix.app;

import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

/**
 * Each create call yields a separate FlyerDetailsFragmentInjector on the same component.
 */
@Instrumented
public final class FlyerDetailsSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final AppComponent component;

    public FlyerDetailsSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object instance) {
        // Arguments that are not a FlyerDetailsFragment throw ClassCastException, but null passes
        // the cast.
        final FlyerDetailsFragment target = (FlyerDetailsFragment) instance;
        final AppComponent component = this.component;
        return new FlyerDetailsFragmentInjector(component);
    }
}
