/*
 * Returns a new DorsaToFragmentInjector, built from the stored component, on each create call
 * after casting the argument to DorsaToFragment, which throws for any other type.
 */
package ca.renlerix.app;

import ca.renlerix.retail.bank.card.transactions.equal_payment.DorsaToFragment;

import dagger.android.AndroidInjector;

/** Builds the equal-payment screen's injector (DorsaToServiceProvider hands this factory out). */
public final class DorsaToSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public DorsaToSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        DorsaToFragment fragment = (DorsaToFragment) instance;
        return new DorsaToFragmentInjector(component);
    }
}
