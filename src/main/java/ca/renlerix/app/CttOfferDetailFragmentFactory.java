/*
 * Serves as the injector factory for CttOfferDetailFragment: create casts the instance to that
 * type and returns a new CttOfferDetailMembersInjector over the same component, which casts to
 * OfferDetailFragment when inject runs.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.ctt.v3.offers.CttOfferDetailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CttOfferDetailFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public CttOfferDetailFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    CttOfferDetailFragment fragment = (CttOfferDetailFragment) instance;
    return new CttOfferDetailMembersInjector(component);
  }
}
