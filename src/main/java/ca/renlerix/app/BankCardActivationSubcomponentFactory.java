package ca.renlerix.app;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;
import injection.FragmentInjector;

/**
 * Constructs the MembersInjector for the BankCardActivationFragment
 */
public final class BankCardActivationSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public BankCardActivationSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public FragmentInjector create(Object instance) {
        BankCardActivationFragment fragment = (BankCardActivationFragment) instance;

        // The cast throws ClassCastException for other fragment types; the injector is built from
        // the component alone.
        return new BankCardActivationMembersInjector(component);
    }
}
