/*
 * Maps a TermsConditionFragment to a new TermsConditionMembersInjector built from the app
 * component given at construction. create's cast throws ClassCastException for any other object,
 * so in that case no injector is returned.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TermsConditionSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public TermsConditionSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        TermsConditionFragment termsConditionFragment = (TermsConditionFragment) obj;
        return new TermsConditionMembersInjector(component);
    }
}
