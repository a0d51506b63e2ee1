package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment;

/** The injector-map entry of the weekly offers screen: each fragment gets an OffersFragmentInjector. */
public final class OffersFragmentInjectorFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public OffersFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    OffersFragment fragment = (OffersFragment) instance;
    return new OffersFragmentInjector(component);
  }
}
