/*
 * Returns a new CreditCardScanMembersInjector, bound to the stored component, on every create()
 * call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment;
/**
 * Constructs the MembersInjector for the CreditCardScanFragment
 */
public final class CreditCardScanSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public CreditCardScanSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The fragment is only type-checked by the cast; the injector is built from the component
        // alone and never receives it.
        CreditCardScanFragment fragment = (CreditCardScanFragment) instance;

        return new CreditCardScanMembersInjector(component);
    }
}
