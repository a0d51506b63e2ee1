package ca.renlerix.app;

import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;
import injector.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each create builds a fresh RenteDorFragmentInjector2 and its module.
 */
@Instrumented
public final class RenteDorSubcomponentFactory implements FragmentInjector.SubcomponentFactory {
    public final TriangleAppComponent component;

    public RenteDorSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public FragmentInjector create(Object obj) {
        // The cast only checks the type; the fragment itself is not kept.
        RenteDorFragment renteDorFragment = (RenteDorFragment) obj;
        return new RenteDorFragmentInjector2(component);
    }
}
