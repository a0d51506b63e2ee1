/*
 * Returns a new MasterCardFragmentInjector, bound to the stored component, on every create() call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
/**
 * Constructs the MembersInjector for the MasterCardFragment
 */
public final class MasterCardSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public MasterCardSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast only type-checks the argument; the injector never receives the fragment.
        MasterCardFragment fragment = (MasterCardFragment) instance;

        return new MasterCardFragmentInjector(component);
    }
}
