/*
 * Maps a CttOffersFragment to a new CttOffersMembersInjector over the held component; create uses
 * the fragment only to check its type, and the injector's reducer graph is rebuilt on each call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.ctt.v3.offers.CttOffersFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CttOffersFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public CttOffersFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    CttOffersFragment fragment = (CttOffersFragment) instance;
    return new CttOffersMembersInjector(component);
  }
}
