/*
 * Creates an AndroidInjector for the e-statement terms-and-conditions pager fragment: create()
 * checks the argument's type, then returns a new EstatementTermsInjector bound to the stored
 * component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.estatement.estatement_terms_contitions.EstatementTermsAndConditionsPagerFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EstatementTermsFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public EstatementTermsFragmentFactory(TriangleAppComponent component) {this.component = component;}

    @Override
    public final AndroidInjector create(Object object) {
        // The cast throws ClassCastException for any other type; the fragment itself is not
        // forwarded.
        EstatementTermsAndConditionsPagerFragment fragment = (EstatementTermsAndConditionsPagerFragment) object;
        return new EstatementTermsInjector(component);
    }

}
