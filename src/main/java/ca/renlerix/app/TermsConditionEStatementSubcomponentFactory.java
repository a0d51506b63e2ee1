/*
 * Produces a new TermsConditionEStatementFragmentInjector per create call from the stored app
 * component, so each call also builds a new TermsConditionViewModelFactory. Passing anything but a
 * TermsConditionEStatementFragment throws ClassCastException at the cast.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TermsConditionEStatementSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public TermsConditionEStatementSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        TermsConditionEStatementFragment termsConditionEStatementFragment = (TermsConditionEStatementFragment) obj;
        return new TermsConditionEStatementFragmentInjector(component);
    }
}
