package ca.renlerix.app;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injector.FragmentInjector;

@Instrumented
public final class BrilaTorFragmentInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public BrilaTorFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * The cast only checks the type: any instance that is not a BrilaTorFragment throws
     * ClassCastException, while null passes. Each call returns a new injector.
     */
    @Override
    public final FragmentInjector create(Object instance) {
        //noinspection unused
        BrilaTorFragment fragment = (BrilaTorFragment)instance;
        return new BrilaTorFragmentMembersInjector(component);
    }
    
}
