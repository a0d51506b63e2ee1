/*
 * Entry point for injecting RenteDorFragment. The app component captured at construction is handed
 * to every injector it creates. create's cast makes any argument that is not a RenteDorFragment
 * fail with ClassCastException before the wrapper chain over imageLoaderProvider is built.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each create builds a fresh RenteDorFragmentInjector2 and its module.
 */
@Instrumented
public final class RenteDorSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public RenteDorSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        RenteDorFragment renteDorFragment = (RenteDorFragment) obj;
        return new RenteDorFragmentInjector2(component);
    }
}
