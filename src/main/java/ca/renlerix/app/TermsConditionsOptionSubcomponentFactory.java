/*
 * Returns a new TermsConditionsOptionFragmentInjector, bound to the stored component, on every
 * create() call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.terms_conditions.TermsConditionsOptionFragment;
/**
 * Constructs the MembersInjector for the TermsConditionsOptionFragment
 */
public final class TermsConditionsOptionSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public TermsConditionsOptionSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast only type-checks the argument and throws ClassCastException for anything else;
        // the injector never receives the fragment.
        TermsConditionsOptionFragment fragment = (TermsConditionsOptionFragment) instance;

        return new TermsConditionsOptionFragmentInjector(component);
    }
}
