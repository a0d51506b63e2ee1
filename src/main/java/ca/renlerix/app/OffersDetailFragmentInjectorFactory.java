/*
 * Gives each OffersDetailFragment passed to create a new OffersDetailFragmentInjector, so every
 * fragment gets its own OffersRepository and view-model provider; other types fail the cast.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.cttoffers.v2.weekly.detail.OffersDetailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class OffersDetailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public OffersDetailFragmentInjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        OffersDetailFragment fragment = (OffersDetailFragment) instance;
        return new OffersDetailFragmentInjector(appComponent);
    }
}
