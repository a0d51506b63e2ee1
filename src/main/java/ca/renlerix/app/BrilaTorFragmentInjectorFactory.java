package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BrilaTorFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public BrilaTorFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * The cast only checks the type: any instance that is not a BrilaTorFragment throws
     * ClassCastException, while null passes. Each call returns a new injector.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        BrilaTorFragment fragment = (BrilaTorFragment)instance;
        return new BrilaTorFragmentMembersInjector(component);
    }
    
}
