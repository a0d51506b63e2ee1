package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.manage_cards.RenteDorFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RenteDorFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public RenteDorFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * The cast rejects anything but a RenteDorFragment. Each call returns a fresh injector that
     * depends only on the component.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        RenteDorFragment fragment = (RenteDorFragment)instance;
        return new RenteDorFragmentInjector(component);
    }
    
}
