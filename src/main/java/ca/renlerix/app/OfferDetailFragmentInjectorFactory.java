package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment;

/** The injector-map entry of the offer detail screen: each fragment gets a CttOfferDetailMembersInjector. */
public final class OfferDetailFragmentInjectorFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public OfferDetailFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    OfferDetailFragment fragment = (OfferDetailFragment) instance;
    return new CttOfferDetailMembersInjector(component);
  }
}
