/*
 * Each create call returns a fresh InternalBenefitsDetailFragmentInjector for the given fragment.
 * That injector builds its own OffersRepository and view model factory from the held component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.benefits.internal_benefits.InternalBenefitsDetailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class InternalBenefitsDetailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public InternalBenefitsDetailFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Any argument that is not an InternalBenefitsDetailFragment makes this cast throw
        // ClassCastException.
        InternalBenefitsDetailFragment fragment = (InternalBenefitsDetailFragment) instance;
        return new InternalBenefitsDetailFragmentInjector(appComponent);
    }
}
