/*
 * Hands the stored TriangleAppComponent to a new benefits-detail fragment injector each time
 * create is called.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.benefits.external_benefits.PetroCanadaBenefitsDetailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PetroCanadaBenefitsDetailFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public PetroCanadaBenefitsDetailFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * The cast only confirms the argument's type, throwing ClassCastException for anything else
     * while null slips through; the fragment itself is never read.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        PetroCanadaBenefitsDetailFragment fragment = (PetroCanadaBenefitsDetailFragment)instance;
        return new PetroCanadaBenefitsDetailFragmentInjector(component);
    }
    
}
