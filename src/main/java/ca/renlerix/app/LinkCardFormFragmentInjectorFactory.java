/*
 * Builds a LinkCardFormFragmentInjector per create call over the TriangleAppComponent stored by
 * the constructor.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.linkcard.LinkCardFormFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Creates the {@link LinkCardFormFragmentInjector} for a {@link LinkCardFormFragment}.
 */
@Instrumented
public final class LinkCardFormFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public LinkCardFormFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        final LinkCardFormFragment linkCardFormFragment = (LinkCardFormFragment) object;
        // Each call constructs a new injector, and with it a new LinkCardFormViewModel_Factory
        // delegate, so injectors from separate calls do not share delegates.
        return new LinkCardFormFragmentInjector(this.component);
    }
}
