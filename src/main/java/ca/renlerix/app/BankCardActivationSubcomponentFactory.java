/*
 * Builds a new BankCardActivationMembersInjector from the stored component on every create() call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.cardactivation.BankCardActivationFragment;
/**
 * Constructs the MembersInjector for the BankCardActivationFragment
 */
public final class BankCardActivationSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public BankCardActivationSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast only checks the type and throws ClassCastException otherwise; the fragment is
        // never handed to the injector.
        BankCardActivationFragment fragment = (BankCardActivationFragment) instance;

        return new BankCardActivationMembersInjector(component);
    }
}
