package ca.renlerix.app;

import ca.renlerix.retail.ctt.v3.offers.CttOffersFragment;

import injection.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CttOffersFragmentFactory implements FragmentInjector.SubcomponentFactory {
  public final TriangleAppComponent component;

  public CttOffersFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final FragmentInjector create(Object instance) {
    // rejects an instance of another type
    CttOffersFragment fragment = (CttOffersFragment) instance;
    // The cast above only checks the type. Each call returns a new members injector.
    return new CttOffersMembersInjector(component);
  }
}
