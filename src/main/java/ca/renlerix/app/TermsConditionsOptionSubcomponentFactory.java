package ca.renlerix.app;

import ca.renlerix.retail.account.terms_conditions.TermsConditionsOptionFragment;
import injection.FragmentInjector;

/**
 * Constructs the MembersInjector for the TermsConditionsOptionFragment
 */
public final class TermsConditionsOptionSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public TermsConditionsOptionSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public FragmentInjector create(Object instance) {
        TermsConditionsOptionFragment fragment = (TermsConditionsOptionFragment) instance;

        // The cast throws ClassCastException for other fragment types; the injector is built from
        // the component alone.
        return new TermsConditionsOptionFragmentInjector(component);
    }
}
